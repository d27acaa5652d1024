// Stand-in for shimmerrecyclerview's ShimmerRecyclerView: a RecyclerView that can show rows of
// grey placeholders while the content loads; it shows them from the start.
package com.cooltechworks.views.shimmer

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ShimmerRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    init {
        showShimmerAdapter()
    }

    fun showShimmerAdapter() {
        if (layoutManager == null) layoutManager = LinearLayoutManager(context)
        adapter = ShimmerAdapter()
    }

    private class ShimmerAdapter : Adapter<ViewHolder>() {
        override fun getItemCount() = 10

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val row = View(parent.context).apply {
                val height = (72 * resources.displayMetrics.density).toInt()
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height).apply { setMargins(0, 0, 0, height / 8) }
                // Rows here are plain grey blocks that never animate. The library shows
                // placeholder layouts with a moving shimmer.
                setBackgroundColor(Color.LTGRAY)
            }
            return object : ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {}
    }
}
