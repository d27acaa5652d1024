/*
 * Forwards the connection flag, which may be null, to the fragment's onConnectionStatusChanged.
 */
package com.quaderel.app.ui.event.businessmatching.meeting

class MainConnectionObserver(
    private val fragment: BusinessMatchingMeetingFragment
) : (Boolean?) -> Unit {
    override fun invoke(isConnected: Boolean?) {
        fragment.onConnectionStatusChanged(isConnected)
    }
}
