/*
 * Supplies an ItemTouchHelper callback that allows only left swipes and no drags, and hands a
 * fully swiped holder to onDelete. While swiping, it paints a colored strip behind the item with a
 * tinted icon near the row's right edge. The background and tinted icon are built once in the
 * constructor and reused for every frame.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import pl.letsmanageit.events.R

class SwipeToDeleteHandler(
    context: Context,
    private val onDelete: (RecyclerView.ViewHolder) -> Unit,
    @DrawableRes iconRes: Int = R.drawable.icon_delete,
    @ColorRes backgroundColorRes: Int = R.color.button_text_red,
    @ColorRes iconColorRes: Int = R.color.white_100
) : ItemTouchHelper.SimpleCallback(
    0,
    ItemTouchHelper.LEFT
) {

    /**
     * A single drawable is shared across frames, and onChildDraw resets its bounds each time.
     */
    private val background: ColorDrawable =
        ColorDrawable(ContextCompat.getColor(context, backgroundColorRes))
    private val icon: Drawable?
    private val iconMargin = 64

    init {
        icon = ContextCompat.getDrawable(context, iconRes)
            ?.apply {
                val color = ContextCompat.getColor(context, iconColorRes)
                // SRC_ATOP recolors the icon's opaque pixels with the given color while keeping
                // its shape.
                setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning false rejects every move, which matches the zero drag flags passed to the
        // superclass.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onDelete(viewHolder)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // A negative adapter position means the holder is no longer bound to an item, so nothing
        // is drawn and the superclass translation is skipped as well.
        if (viewHolder.adapterPosition < 0) {
            return
        }

        val itemView = viewHolder.itemView

        // Background revealed to the right of the item as it is swiped left
        background.setBounds(
            itemView.right + dX.toInt(),
            itemView.top,
            itemView.right,
            itemView.bottom
        )
        background.draw(c)

        icon?.let {
            // Centers the icon vertically; for example, a 120 px tall row with a 48 px icon gives
            // iconTop = top + 36.
            val iconTop: Int =
                itemView.top + (itemView.bottom - itemView.top - it.intrinsicHeight) / 2

            it.setBounds(
                itemView.right - iconMargin - it.intrinsicWidth,
                iconTop,
                itemView.right - iconMargin,
                iconTop + it.intrinsicHeight
            )

            it.draw(c)
        }

        // Called last so that the default translation of the item by dX is applied after the
        // background and icon are drawn beneath it.
        super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }
}
