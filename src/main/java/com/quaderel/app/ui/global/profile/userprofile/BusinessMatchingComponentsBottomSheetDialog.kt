/*
 * Shows a bottom sheet listing the components passed to its constructor, one per row, with a
 * one-dp divider between rows. Tapping a row hands that component to the click callback and then
 * closes the sheet. Both the list and the callback are kept in constructor fields rather than
 * fragment arguments, so an instance made with the no-argument constructor starts empty.
 */
package com.quaderel.app.ui.global.profile.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.letsmanageit.events.R.id as ViewIds
import com.quaderel.domain.component.model.ComponentDomainModel
import pl.letsmanageit.events.R

class BusinessMatchingComponentsBottomSheetDialog(
    private val _businessMatchingComponents: List<ComponentDomainModel>,
    private val _onBusinessMatchingComponentClickListener: (ComponentDomainModel) -> Unit
) : BottomSheetDialogFragment() {

    /**
     * Gives an empty list and a callback that ignores clicks.
     */
    constructor() : this(emptyList(), {})

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching to the container, because the fragment attaches
        // the returned view itself.
        return with(inflater.inflate(R.layout.bottom_sheet_business_matching_components, container, false)) {
            with(findViewById<RecyclerView>(ViewIds.bottom_sheet_bm_components_recycler_view)) {
                val dividerItemDecoration =
                    DividerItemDecoration(
                        context, DividerItemDecoration.VERTICAL
                    )
                // Both non-null assertions throw if the view has no context or the divider
                // drawable cannot be resolved.
                dividerItemDecoration.setDrawable(
                    ContextCompat.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!
                )
                addItemDecoration(dividerItemDecoration)
                // The listener runs before dismiss, so the caller gets the chosen component while
                // the sheet is still showing.
                adapter =
                    BusinessMatchingComponentsAdapter { business ->
                        _onBusinessMatchingComponentClickListener(business)
                        dismiss()
                    }.also { it.setItems(_businessMatchingComponents) }
            }
            // Returns the inflated root, not the RecyclerView configured in the inner block, as
            // the fragment's view.
            return@with this
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
