/*
 * Two user lists from one response, pendingFriends and requestedFriends, both of
 * UserSummaryResponse entries and kept apart only by their JSON keys.
 */
package com.quaderel.data.rest.model.friends

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.user.UserSummaryResponse

data class PendingInvitationsResponse(
    @SerializedName("pendingFriends") val pendingFriends: List<UserSummaryResponse>,
    @SerializedName("requestedFriends") val requestedFriends: List<UserSummaryResponse>
)
