/*
 * One answer choice of a rating question; responses refer to it by id.
 */
package com.quaderel.domain.agenda.rating

data class AgendaSessionRatingAnswerDomainModel(
    val id: Int,
    val answer: String
)
