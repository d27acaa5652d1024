package com.quaderel.app.ui.event.treasurehunt.leaderboard

import com.quaderel.domain.user.UserDomainModel

/**
 * One changed field of a leader board row, so the row is updated without a full bind.
 */
sealed class TreasureHuntLeaderBoardUpdatePayload {
    data class Points(val points: Int) : TreasureHuntLeaderBoardUpdatePayload()
    data class Person(val user: UserDomainModel) : TreasureHuntLeaderBoardUpdatePayload()
    data class Place(val place: Int) : TreasureHuntLeaderBoardUpdatePayload()

    /** The names UIMapper builds these payloads by. */
    companion object {
        fun User(user: UserDomainModel) = Person(user)
        fun Position(position: Int) = Place(position)
    }
}
