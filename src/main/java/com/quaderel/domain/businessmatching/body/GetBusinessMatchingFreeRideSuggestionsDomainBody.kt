/*
 * Event and component ids plus the user to get free-ride suggestions for.
 */
package com.quaderel.domain.businessmatching.body

data class GetBusinessMatchingFreeRideSuggestionsDomainBody(
    val eventId: Int,
    val componentId: Int,
    val userId: String
)
