package com.quaderel.data.rest.model.feedwall

import com.google.gson.annotations.SerializedName

/**
 * A thread or a comment. The image is an attachment uploaded before.
 */
data class FeedWallPostRequestBody(
    @SerializedName("message") val message: String,
    @SerializedName("attachmentId") val attachmentId: Int? = null
)
