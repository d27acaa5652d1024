/*
 * Builds a DaysLayout in a themed context and hands it day items, one of them Selected. Each row's
 * background fill colour is compared with the fill of the two day background drawables. shows()
 * pumps the main looper until the adapter's currentList equals the list just set, because that
 * list is not in place at once. rows() then forces a measure and layout so every position has a
 * view. Taps are collected through the setup callback, before and after the selection moves.
 */
package com.quaderel.app.ui.widget.dayslayout

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.letsmanageit.events.R
import java.time.Duration

/** The days strip: the selected day is drawn outlined, the rest plain, and a tap reports its day. */
@RunWith(RobolectricTestRunner::class)
class DaysLayoutTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val colors = EventColorsDomainModel("#C62828", "#8E0000", "#FF5F52", "#FFFFFF", "#000000", "#EEEEEE", "#C62828")
    private val days = listOf(EventDayDomainModel(1, "2026-05-04"), EventDayDomainModel(2, "2026-05-05"), EventDayDomainModel(3, "2026-05-06"))

    /**
     * The day whose id matches becomes Selected and the rest NotSelected, so fill(2) gives
     * NotSelected, Selected, NotSelected.
     */
    private fun fill(selectedId: Int) = days.map { if (it.id == selectedId) DayListItem.Selected(it) else DayListItem.NotSelected(it) }

    /**
     * Reads a drawable resource's solid colour as a plain int, so rows are compared by colour
     * rather than by drawable instance.
     */
    private fun selectedColor(id: Int) =
        (ContextCompat.getDrawable(context, id) as GradientDrawable).color!!.defaultColor

    private fun RecyclerView.rows(): List<View> {
        // An exact 2000 by 300 size leaves room for all three rows, so findViewByPosition returns
        // a view for each position and the !! holds.
        measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        layout(0, 0, 2000, 300)
        return (0 until adapter!!.itemCount).map { layoutManager!!.findViewByPosition(it)!! }
    }

    private fun RecyclerView.shows(items: List<DayListItem>) {
        val until = System.currentTimeMillis() + 5_000
        // Polls for up to five seconds. Idling the main looper lets posted list updates land, and
        // the sleep gives other threads time. If time runs out, the loop simply ends and the
        // assertions that follow fail.
        while ((adapter as DaysLayoutAdapter).currentList != items && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun background(row: View) = (row.background as GradientDrawable).color!!.defaultColor

    @Test
    fun theSelectedDayIsOutlinedAndMovingTheSelectionRedrawsBothDays() {
        val clicked = mutableListOf<EventDayDomainModel>()
        val layout = DaysLayout(context, Robolectric.buildAttributeSet().build())
        layout.setup(colors) { clicked += it }
        val list = layout.findViewById<RecyclerView>(R.id.days_recycler_view)
        val selected = selectedColor(R.drawable.background_item_day_selected)
        val plain = selectedColor(R.drawable.background_item_day)

        val first = fill(2)
        layout.setDays(first)
        list.shows(first)
        var rows = list.rows()
        assertEquals(listOf(plain, selected, plain), rows.map(::background))
        // The labels are the day-of-month numbers of the three dates.
        assertEquals(listOf("4", "5", "6"), rows.map { it.findViewById<TextView>(R.id.day_number_text_view).text.toString() })

        // Tapping the third row reports that row's day even though it is not the selected one.
        rows[2].performClick()
        assertEquals(listOf(days[2]), clicked)

        val moved = fill(3)
        layout.setDays(moved)
        list.shows(moved)
        // Rows are fetched again after the new list lands, so the check reads the views as they
        // are now bound.
        rows = list.rows()
        assertEquals(listOf(plain, plain, selected), rows.map(::background))
        rows[1].performClick()
        assertEquals(listOf(days[2], days[1]), clicked)
    }
}
