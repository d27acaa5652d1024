/*
 * Adapts the register fragment's network-state handler into a (NetworkUIModel?) -> Unit function
 * value. Each call hands its argument, null included, to the fragment.
 */
package com.quaderel.app.ui.global.authorize.register

import com.quaderel.app.base.networkobserver.NetworkUIModel

class AuthorizationNetworkStateUpdateFunction(
    private val fragment: RegisterFragment
) : Function1<NetworkUIModel?, Unit> {

    override fun invoke(p1: NetworkUIModel?) {
        updateNetworkState(p1)
    }

    fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        fragment.updateNetworkState(networkUIModel)
    }

}
