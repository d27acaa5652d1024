/*
 * Wraps an EditProfileFragment as a function. Each nullable EditProfileUIModel given to invoke,
 * including null, goes unchanged to updateFragmentState on that fragment, and nothing is stored
 * between calls.
 */
package com.quaderel.app.ui.global.settings.editprofile

import kotlin.reflect.KClass

internal class EditProfileViewModelReference10(private val receiver: EditProfileFragment) : (EditProfileUIModel?) -> Unit {

    override fun invoke(editProfileUIModel: EditProfileUIModel?) =
        forwardUpdateFragmentState(editProfileUIModel)

    fun forwardUpdateFragmentState(editProfileUIModel: EditProfileUIModel?) =
        receiver.updateFragmentState(editProfileUIModel)

    val name: String
        get() = "updateFragmentState"

    val owner: KClass<*>
        get() = EditProfileFragment::class

    /**
     * Descriptor form of the target method: it takes one EditProfileUIModel and returns void.
     */
    val signature: String
        get() = "updateFragmentState(Lcom/quaderel/app/ui/global/settings/editprofile/EditProfileUIModel;)V"
}
