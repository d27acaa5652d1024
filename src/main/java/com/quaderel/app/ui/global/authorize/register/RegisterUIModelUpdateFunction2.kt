/*
 * Exposes the register fragment's updateFragmentState as a one-argument function value. Every
 * model received, null included, is forwarded to the fragment unchanged.
 */
package com.quaderel.app.ui.global.authorize.register

class RegisterUIModelUpdateFunction2(
    private val fragment: RegisterFragment
) : Function1<RegisterUIModel?, Unit> {

    override fun invoke(registerUIModel: RegisterUIModel?) {
        updateFragmentState(registerUIModel)
    }

    fun updateFragmentState(registerUIModel: RegisterUIModel?) {
        fragment.updateFragmentState(registerUIModel)
    }

}
