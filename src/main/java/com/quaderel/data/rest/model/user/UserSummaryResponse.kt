/*
 * Gson model of a shorter user record without the contact and social fields; RestService's
 * check-in and check-out calls return it.
 */
package com.quaderel.data.rest.model.user

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.tag.ProfileTagResponse

/**
 * checkedIn has three states: true, false, or null when the JSON gives no value.
 */
data class UserSummaryResponse(
    @SerializedName("id") val id: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("qrCode") val qrCode: String,
    @SerializedName("position") val position: String,
    @SerializedName("company") val company: String,
    @SerializedName("tags") val tags: List<ProfileTagResponse>,
    @SerializedName("picture") val picture: AttachmentResponse?,
    @SerializedName("checkedIn") val checkedIn: Boolean?
)
