/*
 * Identifies one question of a session to delete, within its event.
 */
package com.quaderel.domain.agenda.discussion.body

data class DeleteAgendaSessionQuestionDomainBody(
    val eventId: Int,
    val agendaSessionId: Int,
    val questionId: Int
)
