package com.quaderel.domain.agenda.rating

/**
 * A rating question with its answers and, once given, the user's response.
 */
data class AgendaSessionRatingDomainModel(
    val id: Int,
    val question: String,
    val isOpen: Boolean,
    val answers: List<AgendaSessionRatingAnswerDomainModel>,
    val response: AgendaSessionRatingResponseDomainModel?,
    val type: RatingType = if (isOpen) RatingType.Open else RatingType.Closed
)
