/*
 * A new question for a session; isAnonymous defaults to false.
 */
package com.quaderel.domain.agenda.discussion.body

data class SendSessionDiscussionPostDomainBody(
    val eventId: Int,
    val agendaSessionId: Int,
    val question: String,
    val isAnonymous: Boolean = false
)
