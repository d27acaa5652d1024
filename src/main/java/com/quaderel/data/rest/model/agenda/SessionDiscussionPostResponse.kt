/*
 * A question posted in a session discussion, with its author, creation time string, like count and
 * whether the current user liked it. user is nullable, so the author may be absent.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.user.UserSummaryResponse

data class SessionDiscussionPostResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("agendaSessionId") val agendaSessionId: Int,
    @SerializedName("user") val user: UserSummaryResponse?,
    @SerializedName("question") val question: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("likes") val likes: Int,
    @SerializedName("likedByMe") val likedByMe: Boolean
)
