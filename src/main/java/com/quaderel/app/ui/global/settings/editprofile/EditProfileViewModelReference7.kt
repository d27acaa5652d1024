/*
 * Turns an EditProfileFragment into a function that sends each nullable EditProfileUIModel,
 * including null, unchanged to the fragment's updateFragmentState. It keeps nothing between calls.
 */
package com.quaderel.app.ui.global.settings.editprofile

import kotlin.reflect.KClass

internal class EditProfileViewModelReference7(private val receiver: EditProfileFragment) : (EditProfileUIModel?) -> Unit {

    override fun invoke(editProfileUIModel: EditProfileUIModel?) =
        forwardUpdateFragmentState(editProfileUIModel)

    fun forwardUpdateFragmentState(editProfileUIModel: EditProfileUIModel?) =
        receiver.updateFragmentState(editProfileUIModel)

    val name: String
        get() = "updateFragmentState"

    val owner: KClass<*>
        get() = EditProfileFragment::class

    /**
     * Descriptor form: the target takes one EditProfileUIModel and returns void (V).
     */
    val signature: String
        get() = "updateFragmentState(Lcom/quaderel/app/ui/global/settings/editprofile/EditProfileUIModel;)V"
}
