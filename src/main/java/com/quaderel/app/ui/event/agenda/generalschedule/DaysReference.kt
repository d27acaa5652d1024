/*
 * Function value that passes each day item list, or null, unchanged to the fragment's
 * onDaysUpdate.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.app.ui.widget.dayslayout.DayListItem

class DaysReference(private val receiver: GeneralScheduleFragment) : (List<DayListItem>?) -> Unit {
    override fun invoke(days: List<DayListItem>?): Unit = receiver.onDaysUpdate(days)
}
