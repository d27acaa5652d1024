/*
 * Adapts the register fragment's state update into a (RegisterUIModel?) -> Unit function. Each
 * incoming model, null included, goes directly to updateFragmentState.
 */
package com.quaderel.app.ui.global.authorize.register

class RegisterUIModelUpdateFunction5(
    private val fragment: RegisterFragment
) : Function1<RegisterUIModel?, Unit> {

    override fun invoke(registerUIModel: RegisterUIModel?) {
        updateFragmentState(registerUIModel)
    }

    fun updateFragmentState(registerUIModel: RegisterUIModel?) {
        fragment.updateFragmentState(registerUIModel)
    }

}
