/*
 * Request body for updating a user profile. It mirrors the profile fields of
 * ExhibitorContactUserResponse, but refers to the picture by a nullable attachmentId and to the
 * tags by a nullable userTagIds list of ids instead of nested objects.
 */
package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName

/**
 * Only firstName, lastName and showContactDetails are required; the rest are nullable. By default
 * Gson leaves null fields out of the JSON it writes, so a null value sends no key at all rather
 * than an explicit null.
 */
data class UpdateUserBody(
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("company") val company: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("position") val position: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("biography") val biography: String?,
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("whatIOffer") val whatIOffer: String?,
    @SerializedName("whatINeed") val whatINeed: String?,
    @SerializedName("facebookUrl") val facebookUrl: String?,
    @SerializedName("twitterUrl") val twitterUrl: String?,
    @SerializedName("linkedInUrl") val linkedInUrl: String?,
    @SerializedName("youtubeUrl") val youtubeUrl: String?,
    @SerializedName("instagramUrl") val instagramUrl: String?,
    @SerializedName("showContactDetails") val showContactDetails: Boolean,
    @SerializedName("attachmentId") val attachmentId: Int?,
    @SerializedName("userTagIds") val userTagIds: List<Int>?
)
