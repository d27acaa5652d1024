/*
 * Presents the register fragment's updateFragmentState as a one-argument function. Every call
 * forwards its model, null included, to the fragment without changes.
 */
package com.quaderel.app.ui.global.authorize.register

class RegisterUIModelUpdateFunction6(
    private val fragment: RegisterFragment
) : Function1<RegisterUIModel?, Unit> {

    override fun invoke(registerUIModel: RegisterUIModel?) {
        updateFragmentState(registerUIModel)
    }

    fun updateFragmentState(registerUIModel: RegisterUIModel?) {
        fragment.updateFragmentState(registerUIModel)
    }

}
