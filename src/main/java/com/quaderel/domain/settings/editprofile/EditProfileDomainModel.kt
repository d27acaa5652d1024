/*
 * Collects the edit-profile flow's outcomes under one sealed parent, so a when expression over a
 * value can list every case and the compiler checks that none is missed.
 */
package com.quaderel.domain.settings.editprofile


/**
 * Results of the edit-profile steps: the country list, a checked country or tag as typed, and the
 * saved profile.
 */
sealed class EditProfileDomainModel {
    data class CountriesList(val countries: Map<String, String>) : EditProfileDomainModel()
    /**
     * Valid, ProfileUpdated and Unchanged are singletons holding no data, so one instance stands
     * for each.
     */
    object Valid : EditProfileDomainModel()
    data class Autocomplete(val country: String) : EditProfileDomainModel()
    data class Partial(val country: String) : EditProfileDomainModel()
    data class PossibleTag(val tag: String) : EditProfileDomainModel()
    data class ViableTag(val tag: String) : EditProfileDomainModel()
    object ProfileUpdated : EditProfileDomainModel()
    object Unchanged : EditProfileDomainModel()
    data class Message(val message: String) : EditProfileDomainModel()
    /**
     * Carries a Throwable as a value, so a failure can be emitted like any other result rather
     * than as a stream error.
     */
    data class Error(val error: Throwable) : EditProfileDomainModel()
    data class TagSelection(val selectedTags: List<ProfileTagDomainModel>) : EditProfileDomainModel()
    data class TagsList(val tags: List<ProfileTagDomainModel>) : EditProfileDomainModel()
}
