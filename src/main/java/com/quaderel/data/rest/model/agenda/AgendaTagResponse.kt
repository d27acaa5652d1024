/*
 * A tag used for a session's path or place: its value, a hex string and its event id.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class AgendaTagResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("value") val value: String,
    @SerializedName("hex") val hex: String,
    @SerializedName("eventId") val eventId: Int
)
