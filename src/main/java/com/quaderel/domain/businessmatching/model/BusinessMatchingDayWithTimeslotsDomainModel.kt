package com.quaderel.domain.businessmatching.model

import com.quaderel.domain.agenda.EventDayDomainModel

/**
 * Suggested slots of a day: commonPart suits both users, mismatchedList only the invited one.
 */
data class BusinessMatchingDayWithTimeslotsDomainModel(
    val day: EventDayDomainModel,
    val commonPart: List<BusinessMatchingTimeSlotDomainModel>,
    val mismatchedList: List<BusinessMatchingTimeSlotDomainModel>
) {
    val commonTimeSlots: List<BusinessMatchingTimeSlotDomainModel> get() = commonPart
    val otherTimeSlots: List<BusinessMatchingTimeSlotDomainModel> get() = mismatchedList
}
