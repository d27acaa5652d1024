/*
 * One inbox message with author and timestamps; its nullable tempId is the field that pairs it
 * with the tempId of InboxMessageRequestBody.
 */
package com.quaderel.data.rest.model.inbox

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.user.UserSummaryResponse

data class InboxMessageResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("message") val message: String,
    @SerializedName("tempId") val tempId: String?,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("user") val user: UserSummaryResponse
)
