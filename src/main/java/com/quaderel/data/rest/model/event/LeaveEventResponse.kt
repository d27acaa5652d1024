/*
 * Gson model of a leave-event reply, holding only a status checked against the error constant.
 */
package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName

const val LEAVE_EVENT_ERROR_STATUS = "error"

data class LeaveEventResponse(
    @SerializedName("status") val status: String
)
