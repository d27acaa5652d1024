/*
 * Builds a filter popup with one checkable row per item in the navigation arguments, plus a
 * "choose all" row and apply and cancel buttons. Each row's listener writes its checked state into
 * its own FilterItem's isSelected and then re-syncs the "choose all" row. Toggling "choose all"
 * sets every item at once and flips only the rows that differ. Apply hands the items to the
 * activity-scoped FilterViewModel before dismissing; cancel and touches outside the card only
 * dismiss.
 */
package com.quaderel.app.ui.widget.filter

import android.animation.AnimatorSet
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.quaderel.app.common.clock.FilterViewModel
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.injection.viewmodel.ViewModelFactory
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.app.ui.widget.dialog.DialogAnimationType
import kotlinx.android.synthetic.main.popup_filters.*
import pl.letsmanageit.events.R

class FilterDialogFragment: BaseDialogFragment(DialogAnimationType.NONE) {

    override fun getViewTag() = ViewTag.FilterPopupViewTag

    /**
     * Must be assigned before the apply button is clicked, because the lazy filterViewModel reads
     * it on first access and an unassigned lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val args: FilterDialogFragmentArgs by navArgs()

    private val filterViewModel: FilterViewModel by lazy {
        // Scoping to the activity shares one FilterViewModel instance with other screens in that
        // activity; activity!! throws if the fragment is detached.
        ViewModelProviders.of(activity!!, viewModelFactory)[FilterViewModel::class.java]
    }

    private val filterViewList = mutableListOf<FilterItemView>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.popup_filters, container, false)
    }

    override fun setupViews() {

        // Without event colors the apply button, "choose all" icon and row icons keep their layout
        // defaults; Color.parseColor throws on a string it cannot parse.
        args.eventColors?.let { eventColor ->
            val primaryColor = Color.parseColor(eventColor.mainColor)
            val secondaryColor = Color.parseColor(eventColor.mainTextColor)

            filter_apply_button.backgroundTintList = ColorStateList.valueOf(primaryColor)
            filter_apply_button.setTextColor(secondaryColor)
            filter_choose_all_item_view.showIcon(R.drawable.icon_checkbox_check, eventColor.mainColor)
        }

        // Rows are added in args.filterItems order, so filterViewList and the items line up index
        // for index.
        args.filterItems.forEach { filterItem ->
            // Create a FilterItemView
            FilterItemView(context!!).apply {

                args.eventColors?.let { eventColors ->
                    showIcon(R.drawable.icon_checkbox_check, eventColors.mainColor)
                }
                setTitle(filterItem.name)
                setFilterColor(filterItem.color)

                if (filterItem.isSelected) {
                    showChecked()
                } else {
                    showUnchecked()
                }

                // The closure captures this row's FilterItem, so toggling a row edits exactly that
                // item.
                setOnCheckedChangeListener { isChecked ->
                    onFilterCheckChange(filterItem, isChecked)
                }

                filterViewList.add(this)
                filter_container_linear_layout.addView(this)
            }
        }

        // Runs after the rows exist, because the "choose all" setup reads the same items.
        setupButtons()
        setupChooseAllCheckbox()
    }

    private fun setupButtons() {
        filter_apply_button.setOnClickListener {
            // toList makes a new list, but it holds the same FilterItem objects that the rows have
            // mutated.
            filterViewModel.applyFilters(args.filterItems.toList())
            animateExitAndDismiss()
        }

        filter_cancel_button.setOnClickListener {
            animateExitAndDismiss()
        }
    }

    private fun setupChooseAllCheckbox() {
        filter_choose_all_item_view.run {

            setTitle(getString(R.string.choose_all))
            setFilterColor(R.color.red_solid_100)

            // With no items, or with every item selected, the row starts checked; otherwise it
            // keeps its default state.
            val anyUnchecked = args.filterItems.filter {!it.isSelected}
            if (anyUnchecked.isEmpty()) {
                showChecked()
            }

            setOnCheckedChangeListener { isChecked ->
                onChooseAllFiltersChange(isChecked)
            }
        }
    }

    /**
     * Updates the popup's own copy of the FilterItem in args, which the apply button later sends;
     * cancel leaves the caller's items as they were.
     */
    private fun onFilterCheckChange(item: FilterItem, isChecked: Boolean) {
        item.isSelected = isChecked
        updateChooseAllCheckbox()
    }

    private fun onChooseAllFiltersChange(isChecked: Boolean) {
        args.filterItems.forEach { it.isSelected = isChecked }

        // Animators are built from each view's state before it is flipped below. Flipping first
        // would leave no mismatched views to animate. For three rows with two checked, checking
        // "choose all" animates and flips only the unchecked row.
        filterViewList
                .filter { filterView -> filterView.isChecked != isChecked }
                .map { filterView -> filterView.createCheckAnimator(filterView.isChecked) }
                .let { animators ->
                    AnimatorSet().apply {
                        // If every view already matches, the set has no animators.
                        playTogether(animators)
                    }
                }
                .apply { start() }

        filterViewList
                .filter { filterView -> filterView.isChecked != isChecked }
                .forEach { filterView ->
                    filterView.setChecked(!filterView.isChecked)
                }
    }

    private fun updateChooseAllCheckbox() {
        // all() is true for an empty list, so no items counts as all checked.
        val allChecked = args.filterItems.all { it.isSelected }
        filter_choose_all_item_view.run {

            // The "choose all" row is changed only when its state differs from the items.
            if (allChecked != isChecked) {
                if (allChecked) {
                    showChooseAllChecked()
                } else {
                    showChooseAllUnchecked()
                }
            }
        }
    }

    /**
     * Raw screen coordinates are compared with the card's global visible rect. A touch at (50,300)
     * against a card at (100,200)-(900,1200) falls outside, so the dialog dismisses and the touch
     * is consumed; a touch inside returns false.
     */
    override fun onRootViewTouch(view: View?, event: MotionEvent): Boolean = Rect()
            .apply { filter_card_view.getGlobalVisibleRect(this) }
            .let { rect -> rect.contains(event.rawX.toInt(), event.rawY.toInt()) }
            .takeIf { it.not() }
            ?.run {
                animateExitAndDismiss()
                true
            } ?: false

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
