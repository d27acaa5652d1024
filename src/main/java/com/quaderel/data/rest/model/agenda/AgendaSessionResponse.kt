/*
 * The full agenda session as the API returns it: timing, ordering, tags, day, feature flags, and
 * nested speakers, links, attachments and tickets. All four list fields are typed non-null. Name,
 * description, registration, registrationLimit, placeTag and videoCallUrl are nullable and need
 * checks before use. pathTag is required but placeTag is optional, and both use AgendaTagResponse.
 * AgendaSessionDisplayDataResponse holds a subset of these fields for lighter views.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.tickets.AgendaSessionTicketResponse

data class AgendaSessionResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("agendaComponentId") val agendaComponentId: Int,
    @SerializedName("eventId") val eventId: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("timeStart") val timeStart: String,
    @SerializedName("timeEnd") val timeEnd: String,
    @SerializedName("order") val order: Int,
    @SerializedName("registration") val registration: Boolean?,
    @SerializedName("registrationLimit") val registrationLimit: Int?,
    @SerializedName("nfc") val nfc: Boolean,
    @SerializedName("agendaDiscussionOn") val agendaDiscussionOn: Boolean,
    @SerializedName("qrCode") val qrCode: String,
    @SerializedName("pathTag") val pathTag: AgendaTagResponse,
    @SerializedName("placeTag") val placeTag: AgendaTagResponse?,
    @SerializedName("day") val day: AgendaSessionDayResponse,
    @SerializedName("agendaRatingOn") val agendaRatingOn: Boolean,
    @SerializedName("videoCallUrl") val videoCallUrl: String?,
    @SerializedName("speakers") val speakers: List<SpeakerSummaryResponse>,
    @SerializedName("sessionExternalLinks") val sessionExternalLinks: List<AgendaSessionExternalLinkResponse>,
    @SerializedName("sessionAttachments") val sessionAttachments: List<AgendaSessionAttachmentResponse>,
    @SerializedName("sessionTickets") val sessionTickets: List<AgendaSessionTicketResponse>
)
