/*
 * One leaderboard row; position and place both alias rank, and score aliases points.
 */
package com.quaderel.domain.treasurehunt.model

import com.quaderel.domain.user.UserDomainModel

data class TreasureHuntLeaderBoardEntryDomainModel(
    val user: UserDomainModel,
    val points: Int,
    val rank: Int
) {
    val position: Int get() = rank
    val place: Int get() = rank
    val score: Int get() = points
}
