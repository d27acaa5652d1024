/*
 * Event and session whose discussion posts should be loaded.
 */
package com.quaderel.domain.agenda.discussion.body

data class LoadSessionDiscussionPostsDomainBody(
    val eventId: Int,
    val agendaSessionId: Int
)
