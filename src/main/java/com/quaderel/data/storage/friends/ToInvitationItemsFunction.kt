/*
 * A Kotlin function type that turns database invitation-with-user rows into domain invitation list
 * items.
 */
package com.quaderel.data.storage.friends

import com.quaderel.data.database.model.friend.FriendInvitationWithUserDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.friends.invitations.InvitationsListItem

class ToInvitationItemsFunction(
    private val mapper: DataModelMapper
) : (List<FriendInvitationWithUserDB>) -> List<InvitationsListItem> {

    /**
     * Hands the whole list to the injected mapper in one call; this class does no per-item work
     * itself.
     */
    override fun invoke(
        p1: List<FriendInvitationWithUserDB>
    ) = mapper.toInvitationItems(p1)
}
