/*
 * Full exhibitor record tied to an event component by eventComponentId, with both an integer id
 * and a uuid. It bundles display text, contact fields, social links, optional normal and VIP
 * pictures, tags and an optional video call URL. It also holds two contact lists:
 * ExhibitorContactPersonResponse entries and ExhibitorContactUserResponse profiles.
 * InteractiveMapLocationResponse nests this type too.
 */
package com.quaderel.data.rest.model.exhibitors

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.tag.TagResponse

/**
 * forLoggedContact and forLoggedSocialMedia are only data here. Nothing in this class hides the
 * contact or social fields, so a reader that honors these flags must check them itself.
 */
data class ExhibitorResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("eventComponentId") val eventComponentId: Int,
    @SerializedName("vip") val vip: Boolean,
    @SerializedName("order") val order: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("subname") val subname: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("forLoggedContact") val forLoggedContact: Boolean,
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("www") val www: String?,
    @SerializedName("forLoggedSocialMedia") val forLoggedSocialMedia: Boolean,
    @SerializedName("facebookProfile") val facebookProfile: String,
    @SerializedName("twitterProfile") val twitterProfile: String,
    @SerializedName("googleProfile") val googleProfile: String,
    @SerializedName("linkedProfile") val linkedProfile: String,
    @SerializedName("youtubeUrl") val youtubeUrl: String,
    @SerializedName("instagramUrl") val instagramUrl: String,
    @SerializedName("picture") val picture: AttachmentResponse?,
    @SerializedName("vipPicture") val vipPicture: AttachmentResponse?,
    @SerializedName("tags") val tags: List<TagResponse>,
    @SerializedName("videoCallUrl") val videoCallUrl: String?,
    @SerializedName("contactPersons") val contactPersons: List<ExhibitorContactPersonResponse>,
    @SerializedName("contactUsers") val contactUsers: List<ExhibitorContactUserResponse>
)
