/*
 * Wraps the register fragment's state update as a (RegisterUIModel?) -> Unit function. Each call
 * passes its model, null included, straight to the fragment.
 */
package com.quaderel.app.ui.global.authorize.register

class RegisterUIModelUpdateFunction3(
    private val fragment: RegisterFragment
) : Function1<RegisterUIModel?, Unit> {

    override fun invoke(registerUIModel: RegisterUIModel?) {
        updateFragmentState(registerUIModel)
    }

    fun updateFragmentState(registerUIModel: RegisterUIModel?) {
        fragment.updateFragmentState(registerUIModel)
    }

}
