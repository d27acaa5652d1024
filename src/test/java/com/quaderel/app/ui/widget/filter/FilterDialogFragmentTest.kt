/*
 * Shows FilterDialogFragment in a started MainActivity with items built from booleans. The Popup
 * wrapper reads the "choose all" view and the item views from the fragment's layout. Clicks check
 * two things: choose all is ticked only while every item is, and ticking or unticking it sets
 * every item. The apply result is caught by observing filtersLiveData on the activity's
 * FilterViewModel. That is why the same activity both hosts the popup and provides the view model.
 */
package com.quaderel.app.ui.widget.filter

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.quaderel.app.AppStart
import com.quaderel.app.common.clock.FilterViewModel
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.letsmanageit.events.R

/**
 * The filter popup in the app's activity: "choose all" follows the items and sets them all, and
 * applying hands the ticked items to the activity's filter view model.
 */
@RunWith(RobolectricTestRunner::class)
class FilterDialogFragmentTest {

    private val start = AppStart()

    @After
    fun stop() = start.stop()

    /**
     * The getters look the views up on every access, so they reflect the current view.
     * fragment.view!! fails if the dialog has not created its view yet.
     */
    private class Popup(val fragment: FilterDialogFragment) {
        val view: View get() = fragment.view!!
        val chooseAll: FilterItemView get() = view.findViewById(R.id.filter_choose_all_item_view)
        val items: List<FilterItemView>
            get() = view.findViewById<LinearLayout>(R.id.filter_container_linear_layout)
                .let { list -> (0 until list.childCount).map { list.getChildAt(it) as FilterItemView } }
    }

    /**
     * The items travel through the generated Args bundle, with null as the second argument. Idling
     * the main looper runs the fragment transaction so the view exists before Popup reads it.
     */
    private fun show(activity: FragmentActivity, items: Array<FilterItem>): Popup {
        val fragment = FilterDialogFragment()
        fragment.arguments = FilterDialogFragmentArgs(items, null).toBundle()
        fragment.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        return Popup(fragment)
    }

    /**
     * Each flag gives one item named after its index. For example, items(true, false) gives "0"
     * ticked and "1" unticked, and items() gives an empty array.
     */
    private fun items(vararg selected: Boolean) =
        selected.mapIndexed { i, on -> FilterItem("$i", "Track $i", "#3366CC", on) }.toTypedArray()

    @Test
    fun chooseAllFollowsTheItemsAndSetsThemAllAndApplyHandsThemOn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val given = items(true, false, true)
        val popup = show(activity, given)
        assertFalse(popup.chooseAll.isChecked)
        assertEquals(listOf(true, false, true), popup.items.map { it.isChecked })

        // Ticking the only unticked item makes all three ticked, so choose all turns on; unticking
        // item 0 then turns it off.
        popup.items[1].performClick()
        assertTrue(popup.chooseAll.isChecked)
        popup.items[0].performClick()
        assertFalse(popup.chooseAll.isChecked)

        popup.chooseAll.performClick()
        assertEquals(listOf(true, true, true), popup.items.map { it.isChecked })
        // A second click on choose all unticks everything, and ticking item 2 alone leaves the
        // false, false, true state that apply should hand on.
        popup.chooseAll.performClick()
        assertEquals(listOf(false, false, false), popup.items.map { it.isChecked })
        popup.items[2].performClick()

        val applied = mutableListOf<List<FilterItem>>()
        // The observer is registered before apply so the emitted list is captured; observeForever
        // needs no lifecycle owner.
        ViewModelProviders.of(activity)[FilterViewModel::class.java].filtersLiveData.observeForever { applied += it }
        popup.view.findViewById<View>(R.id.filter_apply_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(listOf(false, false, true)), applied.map { list -> list.map { it.isSelected } })
    }

    @Test
    fun chooseAllStartsTickedOnlyWhenEveryItemIs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(show(activity, items(true, true)).chooseAll.isChecked)
    }

    @Test
    fun applyWorksWithNoItems() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val popup = show(activity, items())
        val applied = mutableListOf<List<FilterItem>>()
        ViewModelProviders.of(activity)[FilterViewModel::class.java].filtersLiveData.observeForever { applied += it }
        popup.view.findViewById<View>(R.id.filter_apply_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Even with no items, apply emits exactly once, and what it emits is an empty list.
        assertEquals(listOf(emptyList<FilterItem>()), applied)
    }
}
