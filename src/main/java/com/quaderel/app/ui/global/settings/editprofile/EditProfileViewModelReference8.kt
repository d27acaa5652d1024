/*
 * Wraps an EditProfileFragment as a one-argument function. Each nullable EditProfileUIModel given
 * to invoke, null included, reaches updateFragmentState on that fragment as is, and no state is
 * held.
 */
package com.quaderel.app.ui.global.settings.editprofile

import kotlin.reflect.KClass

internal class EditProfileViewModelReference8(private val receiver: EditProfileFragment) : (EditProfileUIModel?) -> Unit {

    override fun invoke(editProfileUIModel: EditProfileUIModel?) =
        forwardUpdateFragmentState(editProfileUIModel)

    fun forwardUpdateFragmentState(editProfileUIModel: EditProfileUIModel?) =
        receiver.updateFragmentState(editProfileUIModel)

    val name: String
        get() = "updateFragmentState"

    val owner: KClass<*>
        get() = EditProfileFragment::class

    /**
     * JVM descriptor form: one EditProfileUIModel parameter, void return.
     */
    val signature: String
        get() = "updateFragmentState(Lcom/quaderel/app/ui/global/settings/editprofile/EditProfileUIModel;)V"
}
