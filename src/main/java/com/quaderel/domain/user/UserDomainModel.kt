/*
 * A person model implementing IPerson, with a required id and names, optional profile fields that
 * default to null, false or 0, and alias getters and equality helpers.
 */
package com.quaderel.domain.user

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

/**
 * A person as the app shows it. The summary fields are always sent; the profile details only come
 * with a full profile, so they may be null.
 */
data class UserDomainModel(
    override val id: String,
    override val firstName: String,
    override val lastName: String,
    val qrCode: String? = null,
    override val company: String? = null,
    override val position: String? = null,
    override val picture: AttachmentDomainModel? = null,
    val tags: List<ProfileTagDomainModel>? = null,
    val checkedIn: Boolean = false,
    override val email: String? = null,
    val country: String? = null,
    val biography: String? = null,
    val phoneNumber: String? = null,
    val whatINeed: String? = null,
    val whatIOffer: String? = null,
    val facebookUrl: String? = null,
    val twitterUrl: String? = null,
    val linkedInUrl: String? = null,
    val instagramUrl: String? = null,
    val youtubeUrl: String? = null,
    val showContactDetails: Boolean = false,
    val externalUuid: String? = null,
    val isFriend: Boolean = false,
    val deepLink: String? = null,
    val checkInsCount: Int = 0
) : IPerson {

    /**
     * jobTitle, avatar and isCheckedIn are read-only aliases of position, picture and checkedIn;
     * properties declared in the body are not part of equals, hashCode or copy.
     */
    val jobTitle: String?
        get() = position

    val avatar: AttachmentDomainModel?
        get() = picture

    val isCheckedIn: Boolean
        get() = checkedIn

    /**
     * phone is the IPerson member, answered from phoneNumber.
     */
    override val phone: String?
        get() = phoneNumber

    fun isCheckInDone(): Boolean = checkedIn

    /**
     * Uses the data-class equals, so every constructor field counts, including the elements of
     * tags and checkInsCount.
     */
    fun areContentsTheSame(other: UserDomainModel): Boolean = this == other

    /**
     * Exactly the negation of areContentsTheSame.
     */
    fun differsFrom(other: UserDomainModel): Boolean = this != other
}
