/*
 * A business matching meeting from fromUser to toUser, tied to a meeting session and carrying a
 * status string. Times, message and place are all nullable, so a meeting can exist without a time
 * slot or place. The place is given either as a TagResponse or as a free-text customPlaceName, and
 * either field may be null.
 */
package com.quaderel.data.rest.model.businessmatching

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.tag.TagResponse
import com.quaderel.data.rest.model.user.UserSummaryResponse

data class BusinessMatchingMeetingResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("componentId") val componentId: Int,
    @SerializedName("businessMatchingMeetingSessionId") val businessMatchingMeetingSessionId: Int,
    @SerializedName("fromUser") val fromUser: UserSummaryResponse,
    @SerializedName("toUser") val toUser: UserSummaryResponse,
    @SerializedName("status") val status: String,
    @SerializedName("timeStart") val timeStart: String?,
    @SerializedName("timeEnd") val timeEnd: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("place") val place: TagResponse?,
    @SerializedName("customPlaceName") val customPlaceName: String?
)
