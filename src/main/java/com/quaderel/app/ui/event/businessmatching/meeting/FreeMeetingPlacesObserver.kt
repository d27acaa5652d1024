/*
 * Forwards each received list of place slots, possibly null, to the fragment's
 * onFreeRidePlacesUpdate; the list is neither filtered nor checked here.
 */
package com.quaderel.app.ui.event.businessmatching.meeting

import com.quaderel.app.ui.event.businessmatching.slots.BusinessMatchingPlaceSlotItem

class FreeMeetingPlacesObserver(
    private val fragment: BusinessMatchingMeetingFragment
) : (List<BusinessMatchingPlaceSlotItem>?) -> Unit {
    override fun invoke(places: List<BusinessMatchingPlaceSlotItem>?) {
        fragment.onFreeRidePlacesUpdate(places)
    }
}
