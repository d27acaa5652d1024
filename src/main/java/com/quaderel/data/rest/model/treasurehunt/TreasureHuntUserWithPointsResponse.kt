/*
 * One user summary paired with an integer points value.
 */
package com.quaderel.data.rest.model.treasurehunt

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.user.UserSummaryResponse

data class TreasureHuntUserWithPointsResponse(
    @SerializedName("user") val user: UserSummaryResponse,
    @SerializedName("points") val points: Int
)
