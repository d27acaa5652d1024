/*
 * Gson model of one user's full profile as the server sends it. RestService returns it from
 * getCurrentUser, updateCurrentUser and getUserById. Tags and picture reuse the tag and attachment
 * models. Each @SerializedName pins a property to its JSON key, so renaming a Kotlin property does
 * not change the wire format.
 */
package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.tag.ProfileTagResponse

/**
 * Only picture and externalUuid are nullable types; every other field, including the two Booleans
 * and the social URLs, is declared non-null.
 */
data class UserResponse(
    @SerializedName("id") val id: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("qrCode") val qrCode: String,
    @SerializedName("position") val position: String,
    @SerializedName("company") val company: String,
    @SerializedName("tags") val tags: List<ProfileTagResponse>,
    @SerializedName("picture") val picture: AttachmentResponse?,
    @SerializedName("country") val country: String,
    @SerializedName("biography") val biography: String,
    @SerializedName("email") val email: String,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("whatINeed") val whatINeed: String,
    @SerializedName("whatIOffer") val whatIOffer: String,
    @SerializedName("facebookUrl") val facebookUrl: String,
    @SerializedName("twitterUrl") val twitterUrl: String,
    @SerializedName("linkedInUrl") val linkedInUrl: String,
    @SerializedName("instagramUrl") val instagramUrl: String,
    @SerializedName("youtubeUrl") val youtubeUrl: String,
    @SerializedName("showContactDetails") val showContactDetails: Boolean,
    @SerializedName("externalUuid") val externalUuid: String?,
    @SerializedName("isFriend") val isFriend: Boolean
)
