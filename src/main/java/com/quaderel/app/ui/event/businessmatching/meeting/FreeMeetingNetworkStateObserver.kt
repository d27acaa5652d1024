/*
 * Relays every network state model it is invoked with, null included, unchanged to the meeting
 * fragment's updateNetworkState handler.
 */
package com.quaderel.app.ui.event.businessmatching.meeting

import com.quaderel.app.base.networkobserver.NetworkUIModel

class FreeMeetingNetworkStateObserver(
    private val fragment: BusinessMatchingMeetingFragment
) : (NetworkUIModel?) -> Unit {
    override fun invoke(networkUIModel: NetworkUIModel?) {
        fragment.updateNetworkState(networkUIModel)
    }
}
