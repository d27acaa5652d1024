/*
 * Carries the phrase that an event search sends to the server.
 */
package com.quaderel.domain.event.model

data class SearchForEventsDomainBody(val phrase: String)
