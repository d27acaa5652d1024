package com.quaderel.app.ui.event.treasurehunt.leaderboard

import com.quaderel.domain.user.UserDomainModel

/**
 * One changed field of a leader board row, so the row is updated without a full bind.
 */
sealed class TreasureHuntLeaderBoardUpdatePayload {
    data class Points(val points: Int) : TreasureHuntLeaderBoardUpdatePayload()
    data class Person(val user: UserDomainModel) : TreasureHuntLeaderBoardUpdatePayload()
    data class Place(val place: Int) : TreasureHuntLeaderBoardUpdatePayload()
}
