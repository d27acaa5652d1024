/*
 * One contact person tied to an exhibitor by exhibitorId, with name, optional description, phone,
 * email and picture, plus social profile strings.
 */
package com.quaderel.data.rest.model.exhibitors

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

/**
 * order is a server-given position value. The four profile strings are non-null in Kotlin, but
 * Gson does not check that, so a missing key still gives null.
 */
data class ExhibitorContactPersonResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("exhibitorId") val exhibitorId: Int,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("description") val description: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("facebookProfile") val facebookProfile: String,
    @SerializedName("twitterProfile") val twitterProfile: String,
    @SerializedName("googleProfile") val googleProfile: String,
    @SerializedName("linkedProfile") val linkedProfile: String,
    @SerializedName("picture") val picture: AttachmentResponse?,
    @SerializedName("order") val order: Int
)
