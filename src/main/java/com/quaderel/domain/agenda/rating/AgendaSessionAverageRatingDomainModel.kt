/*
 * A session's average rating and review count, streamed by RatingUseCase.
 */
package com.quaderel.domain.agenda.rating

data class AgendaSessionAverageRatingDomainModel(
    val agendaSessionId: Int,
    val rating: Float,
    val reviews: Int
)
