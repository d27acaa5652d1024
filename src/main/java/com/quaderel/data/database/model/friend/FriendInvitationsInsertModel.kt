package com.quaderel.data.database.model.friend

import com.quaderel.data.database.model.user.User

/**
 * Pending and requested invitations with the users they name.
 */
data class FriendInvitationsInsertModel(
    val friendInvitations: List<FriendInvitationEntity>,
    val users: List<User>
)
