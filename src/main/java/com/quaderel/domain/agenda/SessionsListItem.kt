package com.quaderel.domain.agenda

/**
 * A row of a session list: a date header, or a session.
 */
sealed class SessionsListItem {
    data class Header(val date: String) : SessionsListItem()
    data class Session(val session: AgendaSessionDomainModel) : SessionsListItem()
}
