/*
 * Hands each day list it receives, which may be null, unchanged to the meeting fragment's
 * onDaysUpdate.
 */
package com.quaderel.app.ui.event.businessmatching.meeting

import com.quaderel.app.ui.widget.dayslayout.DayListItem

class FreeMeetingDaysObserver(
    private val fragment: BusinessMatchingMeetingFragment
) : (List<DayListItem>?) -> Unit {
    override fun invoke(days: List<DayListItem>?) {
        fragment.onDaysUpdate(days)
    }
}
