/*
 * Makes the register fragment's updateFragmentState usable as a Kotlin function value. Whatever
 * model arrives, null included, is handed to the fragment unchanged.
 */
package com.quaderel.app.ui.global.authorize.register

class RegisterUIModelUpdateFunction4(
    private val fragment: RegisterFragment
) : Function1<RegisterUIModel?, Unit> {

    override fun invoke(registerUIModel: RegisterUIModel?) {
        updateFragmentState(registerUIModel)
    }

    fun updateFragmentState(registerUIModel: RegisterUIModel?) {
        fragment.updateFragmentState(registerUIModel)
    }

}
