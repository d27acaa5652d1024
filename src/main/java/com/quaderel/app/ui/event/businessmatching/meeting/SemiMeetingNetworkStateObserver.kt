/*
 * Hands every network state model it receives, which may be null, unchanged to the meeting
 * fragment's updateNetworkState method.
 */
package com.quaderel.app.ui.event.businessmatching.meeting

import com.quaderel.app.base.networkobserver.NetworkUIModel

class SemiMeetingNetworkStateObserver(
    private val fragment: BusinessMatchingMeetingFragment
) : (NetworkUIModel?) -> Unit {
    override fun invoke(networkUIModel: NetworkUIModel?) {
        fragment.updateNetworkState(networkUIModel)
    }
}
