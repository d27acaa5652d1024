/*
 * One partner inside the category given by partnersCategoryId. It has text, contact and social
 * fields, an order value, an optional picture, and its contact people listed under the
 * contactPeople key.
 */
package com.quaderel.data.rest.model.partners

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

/**
 * Only name and picture are nullable. forLoggedSocialMedia and forLoggedContact are plain flags
 * carried along; nothing here hides the contact or social fields, so readers that honor them must
 * check them themselves.
 */
data class PartnerResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("subname") val subname: String,
    @SerializedName("description") val description: String,
    @SerializedName("email") val email: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("facebookProfile") val facebookProfile: String,
    @SerializedName("twitterProfile") val twitterProfile: String,
    @SerializedName("googleProfile") val googleProfile: String,
    @SerializedName("linkedProfile") val linkedProfile: String,
    @SerializedName("youtubeUrl") val youtubeUrl: String,
    @SerializedName("instagramUrl") val instagramUrl: String,
    @SerializedName("www") val www: String,
    @SerializedName("forLoggedSocialMedia") val forLoggedSocialMedia: Boolean,
    @SerializedName("forLoggedContact") val forLoggedContact: Boolean,
    @SerializedName("order") val order: Int,
    @SerializedName("partnersCategoryId") val partnersCategoryId: Int,
    @SerializedName("picture") val picture: AttachmentResponse?,
    @SerializedName("contactPeople") val contactPeople: List<PartnerContactPersonResponse>
)
