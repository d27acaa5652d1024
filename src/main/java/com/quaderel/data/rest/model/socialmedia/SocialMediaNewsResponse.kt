/*
 * One social media news item with a type string, uuid, mediumId and timestamp. title, message,
 * remoteUrl and image are all nullable, so an item may carry any mix of text, link and picture.
 */
package com.quaderel.data.rest.model.socialmedia

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

data class SocialMediaNewsResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("message") val message: String?,
    @SerializedName("remoteUrl") val remoteUrl: String?,
    @SerializedName("mediumId") val mediumId: Int,
    @SerializedName("image") val image: AttachmentResponse?
)
