/*
 * Passes each list of common time slots it receives, null included, straight to the meeting
 * fragment's onCommonTimeSlotsUpdate without filtering or checking it.
 */
package com.quaderel.app.ui.event.businessmatching.meeting

import com.quaderel.app.ui.event.businessmatching.slots.BusinessMatchingTimeSlotItem

class FreeMeetingCommonTimeSlotsObserver(
    private val fragment: BusinessMatchingMeetingFragment
) : (List<BusinessMatchingTimeSlotItem>?) -> Unit {
    override fun invoke(timeSlots: List<BusinessMatchingTimeSlotItem>?) {
        fragment.onCommonTimeSlotsUpdate(timeSlots)
    }
}
