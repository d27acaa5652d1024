/*
 * Supplies Facebook SDK callback managers as a no-argument function. Each call creates a new
 * instance from the SDK factory.
 */
package com.quaderel.app.ui.global.authorize.register

import com.facebook.CallbackManager

object FacebookCallbackManagerProvider : Function0<CallbackManager> {

    override fun invoke(): CallbackManager {
        return getCallbackManager()
    }

    fun getCallbackManager(): CallbackManager {
        return CallbackManager.Factory.create()
    }

}
