/*
 * Forwards each network state model, null included, to the fragment's handleNetworkState without
 * checking or changing it.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.app.base.networkobserver.NetworkUIModel

class NetworkStateReference(private val receiver: GeneralScheduleFragment) : (NetworkUIModel?) -> Unit {
    override fun invoke(networkUIModel: NetworkUIModel?): Unit = receiver.handleNetworkState(networkUIModel)
}
