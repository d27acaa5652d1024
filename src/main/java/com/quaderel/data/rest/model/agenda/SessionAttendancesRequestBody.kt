/*
 * Wraps a batch of attendance changes under the attendances key.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class SessionAttendancesRequestBody(
    @SerializedName("attendances") val attendances: List<SessionAttendanceRequestBody>
)
