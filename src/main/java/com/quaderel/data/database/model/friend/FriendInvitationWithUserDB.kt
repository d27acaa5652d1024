/*
 * Loads a friend invitation with the users whose `id` equals its userId, as a list that is empty
 * when none match.
 */
package com.quaderel.data.database.model.friend

import androidx.room.Embedded
import androidx.room.Relation
import com.quaderel.data.database.model.user.User

data class FriendInvitationWithUserDB(
    @Embedded val friendInvitation: FriendInvitationEntity,
    @Relation(parentColumn = "userId", entityColumn = "id") val invitedUsers: List<User>
)
