/*
 * Metadata of an uploaded file: an optional content type, height and width, and size as a Double.
 */
package com.quaderel.data.rest.model.attachment

import com.google.gson.annotations.SerializedName

data class AttachmentMetaResponse(
    @SerializedName("contentType") val contentType: String?,
    @SerializedName("height") val height: Int,
    @SerializedName("width") val width: Int,
    @SerializedName("size") val size: Double
)
