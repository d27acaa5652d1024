/*
 * Lays out contact person rows linearly in the orientation and direction the caller picks, but
 * never lets the list scroll vertically.
 */
package com.quaderel.app.ui.event.exhibitors.details

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ContactPersonsLayoutManager(
    private val recyclerView: RecyclerView,
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Returning false makes RecyclerView skip vertical scrolling for this list no matter how many
     * rows it holds.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}
