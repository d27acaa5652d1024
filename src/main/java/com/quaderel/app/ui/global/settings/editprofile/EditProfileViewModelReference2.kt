/*
 * Turns an EditProfileFragment into a function that passes each nullable list of
 * ProfileTagWithEventDomainModel, unchanged, to the fragment's setTagList.
 */
package com.quaderel.app.ui.global.settings.editprofile

import com.quaderel.domain.settings.editprofile.ProfileTagWithEventDomainModel
import kotlin.reflect.KClass

internal class EditProfileViewModelReference2(private val receiver: EditProfileFragment) : (List<ProfileTagWithEventDomainModel>?) -> Unit {

    override fun invoke(tagList: List<ProfileTagWithEventDomainModel>?) =
        forwardSetTagList(tagList)

    fun forwardSetTagList(tagList: List<ProfileTagWithEventDomainModel>?) =
        receiver.setTagList(tagList)

    val name: String
        get() = "setTagList"

    val owner: KClass<*>
        get() = EditProfileFragment::class

    /**
     * Descriptor form with generics erased, so only java.util.List appears as the parameter; V
     * marks the void return.
     */
    val signature: String
        get() = "setTagList(Ljava/util/List;)V"
}
