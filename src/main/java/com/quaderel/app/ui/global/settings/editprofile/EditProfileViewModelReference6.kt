/*
 * Adapts an EditProfileFragment to a one-argument function. Every nullable EditProfileUIModel
 * passed to invoke, null as well, is handed straight to updateFragmentState, with no filtering or
 * state.
 */
package com.quaderel.app.ui.global.settings.editprofile

import kotlin.reflect.KClass

internal class EditProfileViewModelReference6(private val receiver: EditProfileFragment) : (EditProfileUIModel?) -> Unit {

    override fun invoke(editProfileUIModel: EditProfileUIModel?) =
        forwardUpdateFragmentState(editProfileUIModel)

    fun forwardUpdateFragmentState(editProfileUIModel: EditProfileUIModel?) =
        receiver.updateFragmentState(editProfileUIModel)

    val name: String
        get() = "updateFragmentState"

    val owner: KClass<*>
        get() = EditProfileFragment::class

    /**
     * JVM descriptor form: one EditProfileUIModel parameter and a void return (V).
     */
    val signature: String
        get() = "updateFragmentState(Lcom/quaderel/app/ui/global/settings/editprofile/EditProfileUIModel;)V"
}
