/*
 * One inbox thread with its participant list and a single nested message rather than a list. name
 * and readAt are the only nullable fields and may be absent.
 */
package com.quaderel.data.rest.model.inbox

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.user.UserSummaryResponse

data class InboxThreadResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("readAt") val readAt: String?,
    @SerializedName("users") val users: List<UserSummaryResponse>,
    @SerializedName("message") val message: InboxMessageResponse
)
