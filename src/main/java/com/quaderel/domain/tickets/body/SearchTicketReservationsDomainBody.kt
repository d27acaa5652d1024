/*
 * Carries the phrase for the ticket reservation search.
 */
package com.quaderel.domain.tickets.body

data class SearchTicketReservationsDomainBody(val searchPhrase: String)
