/*
 * Wraps a time-slot domain model in a Selected or NotSelected subtype, so selection is carried by
 * the item's type.
 */
package com.quaderel.app.ui.event.businessmatching.slots

import com.quaderel.domain.businessmatching.model.BusinessMatchingTimeSlotDomainModel

sealed class BusinessMatchingTimeSlotItem(
    val timeSlot: BusinessMatchingTimeSlotDomainModel
) {
    class Selected(timeSlot: BusinessMatchingTimeSlotDomainModel) : BusinessMatchingTimeSlotItem(timeSlot)
    class NotSelected(timeSlot: BusinessMatchingTimeSlotDomainModel) : BusinessMatchingTimeSlotItem(timeSlot)
}
