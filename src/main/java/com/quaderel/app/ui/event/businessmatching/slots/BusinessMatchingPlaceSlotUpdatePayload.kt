/*
 * Describes one change to a place slot: either a new selection flag or a replacement place tag.
 */
package com.quaderel.app.ui.event.businessmatching.slots

import com.quaderel.domain.businessmatching.model.BusinessMatchingPlaceTagDomainModel

sealed class BusinessMatchingPlaceSlotUpdatePayload {
    data class Selection(val isSelected: Boolean) : BusinessMatchingPlaceSlotUpdatePayload()
    data class Place(val placeSlot: BusinessMatchingPlaceTagDomainModel) :
        BusinessMatchingPlaceSlotUpdatePayload()
}
