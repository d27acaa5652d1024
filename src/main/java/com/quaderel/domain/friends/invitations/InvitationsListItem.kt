package com.quaderel.domain.friends.invitations

import com.quaderel.domain.user.UserDomainModel

/**
 * A row of the invitations list: a section header, an invitation the user received (Pending), or
 * one the user sent (Requested).
 */
sealed class InvitationsListItem {
    data class Header(val type: FriendInvitationTypeDomainModel) : InvitationsListItem()
    data class ReceivedInvitation(val user: UserDomainModel) : InvitationsListItem()
    data class SentInvitation(val user: UserDomainModel) : InvitationsListItem()
}
