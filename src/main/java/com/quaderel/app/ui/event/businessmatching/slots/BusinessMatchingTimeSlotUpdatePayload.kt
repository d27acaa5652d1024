/*
 * Partial changes for a time-slot button: a replacement slot or a new selection state, each
 * applied by update.
 */
package com.quaderel.app.ui.event.businessmatching.slots

import com.quaderel.domain.businessmatching.model.BusinessMatchingTimeSlotDomainModel

sealed class BusinessMatchingTimeSlotUpdatePayload {

    data class Time(val timeSlot: BusinessMatchingTimeSlotDomainModel) : BusinessMatchingTimeSlotUpdatePayload()
    data class Selection(val isSelected: Boolean) : BusinessMatchingTimeSlotUpdatePayload()
}
