/*
 * A user profile linked to an exhibitor as a contact. Its id is a string, unlike the integer ids
 * of contact persons. It carries profile text, contact data, social URLs, an optional picture and
 * a list of profile tags.
 */
package com.quaderel.data.rest.model.exhibitors

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.tag.ProfileTagResponse

/**
 * Only picture is nullable. Because Gson ignores Kotlin nullability, any other absent key still
 * yields null at runtime despite the non-null type.
 */
data class ExhibitorContactUserResponse(
    @SerializedName("id") val id: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("company") val company: String,
    @SerializedName("position") val position: String,
    @SerializedName("biography") val biography: String,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("email") val email: String,
    @SerializedName("country") val country: String,
    @SerializedName("whatIOffer") val whatIOffer: String,
    @SerializedName("whatINeed") val whatINeed: String,
    @SerializedName("facebookUrl") val facebookUrl: String,
    @SerializedName("twitterUrl") val twitterUrl: String,
    @SerializedName("linkedInUrl") val linkedInUrl: String,
    @SerializedName("youtubeUrl") val youtubeUrl: String,
    @SerializedName("instagramUrl") val instagramUrl: String,
    @SerializedName("showContactDetails") val showContactDetails: Boolean,
    @SerializedName("picture") val picture: AttachmentResponse?,
    @SerializedName("tags") val tags: List<ProfileTagResponse>
)
