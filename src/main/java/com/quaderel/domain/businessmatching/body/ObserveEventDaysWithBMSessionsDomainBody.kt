/*
 * Event and component ids, passed unchanged to the repository's day-with-sessions reads.
 */
package com.quaderel.domain.businessmatching.body

data class ObserveEventDaysWithBMSessionsDomainBody(
    val eventId: Int,
    val componentId: Int
)
