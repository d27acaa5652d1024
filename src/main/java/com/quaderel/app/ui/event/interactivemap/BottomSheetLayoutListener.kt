/*
 * After the bottom sheet's exhibitor list has been laid out, rewrites the sheet's constraints in
 * its ConstraintLayout so that its bottom sits on the container's bottom edge, and animates the
 * change.
 */
package com.quaderel.app.ui.event.interactivemap

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import pl.letsmanageit.events.R

/**
 * Once the stand's exhibitors are laid out, moves the bottom sheet up onto the container's bottom
 * edge (hiding parks it below), animated.
 */
class BottomSheetLayoutListener(
    private val recyclerView: View,
    private val fragment: InteractiveMapFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first, so each registration acts on one layout pass only; later layouts will not
        // move the sheet again.
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // If the fragment's view is already gone, nothing is changed.
        val root = fragment.view ?: return
        val container = root.findViewById<ConstraintLayout>(R.id.interactive_map_container_constraint_layout)
        val sheetId = R.id.interactive_map_bottom_sheet_dialog
        // Cloning copies every current constraint, so only the sheet's top and bottom are altered
        // below.
        val constraintSet = ConstraintSet().apply { clone(container) }
        // The top constraint is dropped; otherwise it would still pin the sheet against the new
        // bottom anchor.
        constraintSet.clear(sheetId, ConstraintSet.TOP)
        constraintSet.connect(sheetId, ConstraintSet.BOTTOM, container.id, ConstraintSet.BOTTOM, 0)
        // Must come before applyTo so that the constraint change is animated instead of jumping.
        TransitionManager.beginDelayedTransition(container)
        constraintSet.applyTo(container)
    }
}
