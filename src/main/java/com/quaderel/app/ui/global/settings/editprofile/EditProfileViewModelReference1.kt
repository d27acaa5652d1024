/*
 * Turns an EditProfileFragment into a one-argument function whose invoke passes each nullable
 * EditProfileUIModel, null included, to the fragment's updateFragmentState. It keeps no state of
 * its own.
 */
package com.quaderel.app.ui.global.settings.editprofile

import kotlin.reflect.KClass

internal class EditProfileViewModelReference1(private val receiver: EditProfileFragment) : (EditProfileUIModel?) -> Unit {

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
