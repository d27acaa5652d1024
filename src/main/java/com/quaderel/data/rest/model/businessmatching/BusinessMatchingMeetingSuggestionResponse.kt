/*
 * A suggested time slot in a meeting session, with its day, start and end strings, and the list of
 * places offered for it.
 */
package com.quaderel.data.rest.model.businessmatching

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.agenda.AgendaSessionDayResponse
import com.quaderel.data.rest.model.tag.TagResponse

data class BusinessMatchingMeetingSuggestionResponse(
    @SerializedName("sessionId") val sessionId: Int,
    @SerializedName("timeStart") val timeStart: String,
    @SerializedName("timeEnd") val timeEnd: String,
    @SerializedName("places") val places: List<TagResponse>,
    @SerializedName("day") val day: AgendaSessionDayResponse
)
