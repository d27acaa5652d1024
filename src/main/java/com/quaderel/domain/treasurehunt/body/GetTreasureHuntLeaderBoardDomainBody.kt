/*
 * Identifies the event and component whose treasure-hunt leaderboard is requested.
 */
package com.quaderel.domain.treasurehunt.body

data class GetTreasureHuntLeaderBoardDomainBody(
    val eventId: Int,
    val componentId: Int
)
