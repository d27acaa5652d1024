/*
 * A reduced view of an agenda session with ids, an optional name, start and end times as strings,
 * and an optional place tag. It has no speakers, links or attachments.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class AgendaSessionDisplayDataResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("agendaComponentId") val agendaComponentId: Int,
    @SerializedName("eventId") val eventId: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("timeStart") val timeStart: String,
    @SerializedName("timeEnd") val timeEnd: String,
    @SerializedName("placeTag") val placeTag: AgendaTagResponse?
)
