/*
 * Works out each item's offsets from its column and row. The layout manager decides how positions
 * map onto that grid: a horizontal linear list is one row, and any other non-grid manager is one
 * column. Outer edges get [space]. Inner sides get half the gap, so two neighbours together make
 * up the full gap.
 */
package com.quaderel.app.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a list or vertical grid (pixels): [space] around the outer edges,
 * [verticalSpace] between rows and [horizontalSpace] between columns (the items of a horizontal
 * list are its columns).
 */
class SpacingItemDecoration(
    private val space: Int,
    private val verticalSpace: Int,
    private val horizontalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // The item count for this layout pass; the last row is worked out from it.
        val count = state.itemCount
        val layoutManager = parent.layoutManager

        val columns: Int
        val column: Int
        val row: Int
        val lastRow: Int
        when {
            layoutManager is GridLayoutManager -> {
                columns = layoutManager.spanCount
                column = position % columns
                row = position / columns
                // E.g. 7 items in 3 columns give lastRow 2, so only position 6 gets the bottom
                // edge space; position 4 is column 1, row 1.
                lastRow = (count - 1) / columns
            }
            layoutManager is LinearLayoutManager && layoutManager.orientation == RecyclerView.HORIZONTAL -> {
                columns = count
                column = position
                row = 0
                lastRow = 0
            }
            else -> {
                columns = 1
                column = 0
                row = position
                lastRow = count - 1
            }
        }

        // Integer halving drops a pixel on odd gaps: horizontalSpace 5 gives 2 on each side, so
        // columns end up 4 apart.
        outRect.left = if (column == 0) space else horizontalSpace / 2
        outRect.right = if (column == columns - 1) space else horizontalSpace / 2
        outRect.top = if (row == 0) space else verticalSpace / 2
        outRect.bottom = if (row == lastRow) space else verticalSpace / 2
    }
}
