/*
 * One audiovisual item: title, a type string, a link URL and an optional attachment. type is a
 * plain String, not an enum, so any value in the JSON is kept.
 */
package com.quaderel.data.rest.model.audiovisuals

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

data class AudioVisualResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    @SerializedName("linkUrl") val linkUrl: String,
    @SerializedName("attachment") val attachment: AttachmentResponse?
)
