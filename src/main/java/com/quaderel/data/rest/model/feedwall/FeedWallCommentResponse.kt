/*
 * A single feed wall comment with its author summary, message, uuid and timestamps; createdAt and
 * updatedAt are left unparsed as raw strings.
 */
package com.quaderel.data.rest.model.feedwall

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.user.UserSummaryResponse

data class FeedWallCommentResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("user") val user: UserSummaryResponse,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("message") val message: String,
    @SerializedName("uuid") val uuid: String
)
