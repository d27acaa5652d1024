/*
 * Lists every state the edit-profile view model hands to EditProfileFragment as singletons or
 * small data holders. The fragment's updateFragmentState acts on most of them, while CountryValid,
 * Unchanged and TagsList trigger nothing there.
 */
package com.quaderel.app.ui.global.settings.editprofile

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

/**
 * The edit-profile screen's states: field checks, the country and tag lists, and the outcome of
 * saving the profile or changing the avatar.
 */
sealed class EditProfileUIModel {
    object Valid : EditProfileUIModel()
    /**
     * Disables saving and clears the fragment's form-valid flag until a Valid or ProfileValid
     * arrives.
     */
    object Invalid : EditProfileUIModel()
    object ProfileValid : EditProfileUIModel()
    object FirstNameValid : EditProfileUIModel()
    object FirstNameInvalid : EditProfileUIModel()
    object LastNameValid : EditProfileUIModel()
    object LastNameInvalid : EditProfileUIModel()
    object CountryValid : EditProfileUIModel()
    /**
     * The fragment always writes this country into the field.
     */
    data class CountryAutocomplete(val country: String) : EditProfileUIModel()
    /**
     * The fragment writes this only when it differs from the field's current text.
     */
    data class CountryPartial(val country: String) : EditProfileUIModel()
    object Unchanged : EditProfileUIModel()
    object ProfileUpdated : EditProfileUIModel()
    object UserNotFound : EditProfileUIModel()
    object AvatarRemoved : EditProfileUIModel()
    data class AvatarUploaded(val attachment: AttachmentDomainModel) : EditProfileUIModel()
    data class CountriesList(val countries: List<String>) : EditProfileUIModel()
    data class TagSelection(val selectedTags: List<ProfileTagDomainModel>) : EditProfileUIModel()
    data class TagsList(val tags: List<ProfileTagDomainModel>) : EditProfileUIModel()
    data class Message(val message: String) : EditProfileUIModel()
    /**
     * The fragment ignores the throwable and shows its generic server error.
     */
    data class Error(val error: Throwable) : EditProfileUIModel()
}
