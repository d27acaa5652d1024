/*
 * Identifies the event and component for the treasure-list request.
 */
package com.quaderel.domain.treasurehunt.body

data class GetMyTreasureHuntTreasuresDomainBody(
    val eventId: Int,
    val componentId: Int
)
