package com.quaderel.data.database.model.friend

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.domain.friends.invitations.FriendInvitationTypeDomainModel

/** A friend invitation the signed-in user sent (requested) or received (pending). */
@Entity(tableName = "friend_invitations")
data class FriendInvitationEntity(
    @PrimaryKey val userId: String,
    val type: FriendInvitationTypeDomainModel?
)
