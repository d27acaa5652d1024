/*
 * Function object that hands each network UI model, including null, to the fragment's
 * updateNetworkState. It can be passed wherever a nullable NetworkUIModel callback is expected.
 */
package com.quaderel.app.ui.event.exhibitors.details

import com.quaderel.app.base.networkobserver.NetworkUIModel

class UpdateNetworkStateReference internal constructor(private val fragment: ExhibitorDetailsFragment) :
    (NetworkUIModel?) -> Unit {

    override fun invoke(networkUIModel: NetworkUIModel?) {
        fragment.updateNetworkState(networkUIModel)
    }
}
