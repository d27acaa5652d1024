/*
 * Wraps the register fragment's authorization-state callback as a one-argument Kotlin function.
 * Both invoke and onAuthorizationStateUpdate forward the model, null included, to the fragment
 * unchanged.
 */
package com.quaderel.app.ui.global.authorize.register

import com.quaderel.app.ui.global.authorize.AuthorizationUIModel

class AuthorizationStateUpdateFunction(
    private val fragment: RegisterFragment
) : Function1<AuthorizationUIModel?, Unit> {

    override fun invoke(p1: AuthorizationUIModel?) {
        onAuthorizationStateUpdate(p1)
    }

    fun onAuthorizationStateUpdate(authorizationUIModel: AuthorizationUIModel?) {
        fragment.onAuthorizationStateUpdate(authorizationUIModel)
    }

}
