/*
 * Event and exhibitor ids naming a single exhibitor.
 */
package com.quaderel.domain.exhibitors.body

data class ObserveExhibitorDomainBody(
    val eventId: Int,
    val exhibitorId: Int
)
