/*
 * The current user's stored answer to one rating question of a session. It has the same answer
 * fields as AgendaSessionRatingRequestBody, but here the answer id list is non-null.
 */
package com.quaderel.data.rest.model.agenda.rating

import com.google.gson.annotations.SerializedName

data class AgendaSessionMyRatingResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("agendaSessionId") val agendaSessionId: Int,
    @SerializedName("agendaSessionRatingId") val agendaSessionRatingId: Int,
    @SerializedName("openQuestionResponse") val openQuestionResponse: String?,
    @SerializedName("agendaSessionAnswersIds") val agendaSessionAnswersIds: List<Int>
)
