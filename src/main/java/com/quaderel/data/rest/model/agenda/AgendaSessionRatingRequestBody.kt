package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

/**
 * The answer to one rating question: chosen answers, an open response, or both.
 */
data class AgendaSessionRatingRequestBody(
    @SerializedName("agendaSessionRatingId") val agendaSessionRatingId: Int,
    @SerializedName("agendaSessionAnswersIds") val agendaSessionAnswersIds: List<Int>?,
    @SerializedName("openQuestionResponse") val openQuestionResponse: String?
)
