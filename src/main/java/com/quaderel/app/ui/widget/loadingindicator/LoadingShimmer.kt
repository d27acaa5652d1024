package com.quaderel.app.ui.widget.loadingindicator

import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show

/**
 * The recycler is shown before showShimmerAdapter() runs; hideLoading only hides the view.
 */
class LoadingShimmer(private val shimmerRecyclerView: ShimmerRecyclerView) : LoadingIndicator {

    override fun showLoading() {
        shimmerRecyclerView.show()
        shimmerRecyclerView.showShimmerAdapter()
    }

    override fun hideLoading() {
        shimmerRecyclerView.hide()
    }
}
