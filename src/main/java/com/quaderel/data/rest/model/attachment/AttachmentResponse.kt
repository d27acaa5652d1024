/*
 * An uploaded file with its full URL, its metadata, and optional thumbnail200Url and
 * thumbnail750Url links.
 */
package com.quaderel.data.rest.model.attachment

import com.google.gson.annotations.SerializedName

data class AttachmentResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("fileUrl") val fileUrl: String,
    @SerializedName("thumbnail200Url") val thumbnail200Url: String?,
    @SerializedName("thumbnail750Url") val thumbnail750Url: String?,
    @SerializedName("meta") val meta: AttachmentMetaResponse
)
