/*
 * A profile tag with a value and a hex color string, scoped to an event by eventId.
 */
package com.quaderel.data.rest.model.tag

import com.google.gson.annotations.SerializedName

data class ProfileTagResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("value") val value: String,
    @SerializedName("hex") val hex: String,
    @SerializedName("eventId") val eventId: Int
)
