/*
 * One partner contact person linked by partnerId. Unlike the exhibitor contact person,
 * description, phone and email are typed non-null here, there are no social profile fields, and
 * only picture is nullable.
 */
package com.quaderel.data.rest.model.partners

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

data class PartnerContactPersonResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("partnerId") val partnerId: Int,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("description") val description: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("email") val email: String,
    @SerializedName("picture") val picture: AttachmentResponse?,
    @SerializedName("order") val order: Int
)
