/*
 * One page of user summaries; meta gives the total count and whether another page follows.
 */
package com.quaderel.data.rest.model.attendees

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.MetaResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse

data class PaginatedUsersResponse(
    @SerializedName("users") val users: List<UserSummaryResponse>,
    @SerializedName("meta") val meta: MetaResponse
)
