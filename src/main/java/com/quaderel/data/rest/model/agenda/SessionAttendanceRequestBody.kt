/*
 * One attendance change sent to the server; it has the same fields as SessionAttendanceResponse
 * and is batched by SessionAttendancesRequestBody.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class SessionAttendanceRequestBody(
    @SerializedName("command") val command: String,
    @SerializedName("sessionId") val sessionId: Int,
    @SerializedName("timestamp") val timestamp: String
)
