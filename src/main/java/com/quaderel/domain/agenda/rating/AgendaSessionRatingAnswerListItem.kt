/*
 * Wraps a rating answer in a list item whose subtype records whether that answer is selected, so a
 * when over it can be exhaustive.
 */
package com.quaderel.domain.agenda.rating

sealed class AgendaSessionRatingAnswerListItem(
    val answer: AgendaSessionRatingAnswerDomainModel
) {
    class Selected(answer: AgendaSessionRatingAnswerDomainModel) : AgendaSessionRatingAnswerListItem(answer)
    class NotSelected(answer: AgendaSessionRatingAnswerDomainModel) : AgendaSessionRatingAnswerListItem(answer)
}
