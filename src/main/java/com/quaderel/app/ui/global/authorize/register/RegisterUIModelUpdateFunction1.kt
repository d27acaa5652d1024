/*
 * Turns the register fragment's state update into a (RegisterUIModel?) -> Unit function. Each
 * model, null included, goes unchanged to updateFragmentState.
 */
package com.quaderel.app.ui.global.authorize.register

class RegisterUIModelUpdateFunction1(
    private val fragment: RegisterFragment
) : Function1<RegisterUIModel?, Unit> {

    override fun invoke(registerUIModel: RegisterUIModel?) {
        updateFragmentState(registerUIModel)
    }

    fun updateFragmentState(registerUIModel: RegisterUIModel?) {
        fragment.updateFragmentState(registerUIModel)
    }

}
