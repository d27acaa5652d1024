/*
 * Display data of an event: title, address, start and end dates as strings, a timezone string and
 * an optional logo. entranceWithTicket is a nullable Boolean, so null is a separate state from
 * false and callers must choose how to treat it.
 */
package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

data class EventDisplayDataResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("appId") val appId: Int,
    @SerializedName("title") val title: String,
    @SerializedName("placeAddress") val placeAddress: String,
    @SerializedName("startDate") val startDate: String,
    @SerializedName("endDate") val endDate: String,
    @SerializedName("logoAttachment") val logoAttachment: AttachmentResponse?,
    @SerializedName("timezone") val timezone: String,
    @SerializedName("entranceWithTicket") val entranceWithTicket: Boolean?
)
