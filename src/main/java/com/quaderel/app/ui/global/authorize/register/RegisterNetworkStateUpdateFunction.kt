/*
 * Lets the register fragment's network-state update be passed as a (NetworkUIModel?) -> Unit
 * function. Each call forwards its argument, null included, straight to the fragment.
 */
package com.quaderel.app.ui.global.authorize.register

import com.quaderel.app.base.networkobserver.NetworkUIModel

class RegisterNetworkStateUpdateFunction(
    private val fragment: RegisterFragment
) : Function1<NetworkUIModel?, Unit> {

    override fun invoke(p1: NetworkUIModel?) {
        updateNetworkState(p1)
    }

    fun updateNetworkState(networkUIModel: NetworkUIModel?) {
        fragment.updateNetworkState(networkUIModel)
    }

}
