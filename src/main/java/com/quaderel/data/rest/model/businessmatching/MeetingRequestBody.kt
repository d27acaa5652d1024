package com.quaderel.data.rest.model.businessmatching

import com.google.gson.annotations.SerializedName

/**
 * Creates (toUserId set) or reschedules or accepts a meeting. A meeting may be sent without a time
 * slot; the times are ISO-8601 strings.
 */
data class MeetingRequestBody(
    @SerializedName("toUserId") val toUserId: String? = null,
    @SerializedName("businessMatchingMeetingSessionId") val businessMatchingMeetingSessionId: Int?,
    @SerializedName("timeStart") val timeStart: String?,
    @SerializedName("timeEnd") val timeEnd: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("placeId") val placeId: Int?,
    @SerializedName("customPlaceName") val customPlaceName: String?
)
