/*
 * Loads a meeting with the users whose `id` equals its toUserId and its fromUserId; Room fills
 * each relation as a list, which is empty when no user matches.
 */
package com.quaderel.data.database.model.businessmatching

import androidx.room.Embedded
import androidx.room.Relation
import com.quaderel.data.database.model.user.User

data class BusinessMatchingMeetingWithUsersDB(
    @Embedded val meeting: BusinessMatchingMeetingDB,
    @Relation(parentColumn = "toUserId", entityColumn = "id") val toUser: List<User>,
    @Relation(parentColumn = "fromUserId", entityColumn = "id") val fromUser: List<User>
)
