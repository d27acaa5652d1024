/*
 * A block of time on one day for business matching meetings. It has start and end strings, an
 * integer timePeriod, a title, ordering, the places offered and its sessionDay. Its places use the
 * same TagResponse type as meeting places and suggestions.
 */
package com.quaderel.data.rest.model.businessmatching

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.agenda.AgendaSessionDayResponse
import com.quaderel.data.rest.model.tag.TagResponse

data class MeetingSessionResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("componentId") val componentId: Int,
    @SerializedName("timeStart") val timeStart: String,
    @SerializedName("timeEnd") val timeEnd: String,
    @SerializedName("timePeriod") val timePeriod: Int,
    @SerializedName("title") val title: String,
    @SerializedName("order") val order: Int,
    @SerializedName("places") val places: List<TagResponse>,
    @SerializedName("sessionDay") val sessionDay: AgendaSessionDayResponse
)
