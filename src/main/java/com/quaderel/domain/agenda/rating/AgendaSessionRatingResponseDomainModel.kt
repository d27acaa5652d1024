package com.quaderel.domain.agenda.rating

/**
 * The user's reply to one rating question: answerIds for a closed question, openResponse for an
 * open one.
 */
data class AgendaSessionRatingResponseDomainModel(
    val id: Int,
    val questionId: Int,
    val agendaSessionId: Int,
    val answerIds: List<Int>?,
    val openResponse: String?
)
