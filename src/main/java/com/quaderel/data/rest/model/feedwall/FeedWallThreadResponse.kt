/*
 * One feed wall thread with its author, message, optional image, sticky and highlighted flags, and
 * a lastComments list of FeedWallCommentResponse entries.
 */
package com.quaderel.data.rest.model.feedwall

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse

/**
 * likesCounter and commentsCounter are nullable while isLikedByMe is not, so readers need a
 * fallback such as zero for a null counter. The author sits under the key userSummary here, while
 * comments use user.
 */
data class FeedWallThreadResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("userSummary") val userSummary: UserSummaryResponse,
    @SerializedName("lastComments") val lastComments: List<FeedWallCommentResponse>,
    @SerializedName("isSticky") val isSticky: Boolean,
    @SerializedName("isHighlighted") val isHighlighted: Boolean,
    @SerializedName("likesCounter") val likesCounter: Int?,
    @SerializedName("isLikedByMe") val isLikedByMe: Boolean,
    @SerializedName("commentsCounter") val commentsCounter: Int?,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("message") val message: String,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("image") val image: AttachmentResponse?
)
