/*
 * Passes the sessions duration description text, or null, straight to the fragment's
 * onFreeRideSessionsUpdate.
 */
package com.quaderel.app.ui.event.businessmatching.meeting

class FreeMeetingSessionsObserver(
    private val fragment: BusinessMatchingMeetingFragment
) : (String?) -> Unit {
    override fun invoke(sessionsDurationDescription: String?) {
        fragment.onFreeRideSessionsUpdate(sessionsDurationDescription)
    }
}
