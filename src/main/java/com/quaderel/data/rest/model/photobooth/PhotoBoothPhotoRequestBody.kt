package com.quaderel.data.rest.model.photobooth

import com.google.gson.annotations.SerializedName

/**
 * The photo is an attachment uploaded before.
 */
data class PhotoBoothPhotoRequestBody(
    @SerializedName("attachmentId") val attachmentId: Int
)
