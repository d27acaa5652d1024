package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

/**
 * One add or remove of a session to the user's schedule; timestamp is ISO-8601.
 */
data class SessionAttendanceResponse(
    @SerializedName("command") val command: String,
    @SerializedName("sessionId") val sessionId: Int,
    @SerializedName("timestamp") val timestamp: String
)
