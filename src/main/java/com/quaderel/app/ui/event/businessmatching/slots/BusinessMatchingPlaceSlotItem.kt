/*
 * Pairs a place tag with its selection state, which is expressed by the subclass that wraps it
 * rather than by a flag.
 */
package com.quaderel.app.ui.event.businessmatching.slots

import com.quaderel.domain.businessmatching.model.BusinessMatchingPlaceTagDomainModel

sealed class BusinessMatchingPlaceSlotItem(val placeSlot: BusinessMatchingPlaceTagDomainModel) {

    /**
     * These are not data classes, so two items are equal only when they are the same instance.
     */
    class NotSelected(placeSlot: BusinessMatchingPlaceTagDomainModel) :
        BusinessMatchingPlaceSlotItem(placeSlot)

    class Selected(placeSlot: BusinessMatchingPlaceTagDomainModel) :
        BusinessMatchingPlaceSlotItem(placeSlot)
}
