/*
 * Gson model of an attend-event reply: the event id plus a status compared against the added and
 * error constants.
 */
package com.quaderel.data.rest.model.attendees

import com.google.gson.annotations.SerializedName

const val ATTEND_EVENT_ADDED_STATUS = "added"
const val ATTEND_EVENT_ERROR_STATUS = "error"

data class AttendEventResponse(
    @SerializedName("eventId") val eventId: Int,
    @SerializedName("status") val status: String
)
