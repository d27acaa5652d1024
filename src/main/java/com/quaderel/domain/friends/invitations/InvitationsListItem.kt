package com.quaderel.domain.friends.invitations

import com.quaderel.domain.user.UserDomainModel

/**
 * A row of the invitations list: a section header or an invited user of that section.
 */
sealed class InvitationsListItem {
    data class Header(val type: FriendInvitationTypeDomainModel) : InvitationsListItem()
    data class Invitation(
        val user: UserDomainModel,
        val type: FriendInvitationTypeDomainModel
    ) : InvitationsListItem()
}
