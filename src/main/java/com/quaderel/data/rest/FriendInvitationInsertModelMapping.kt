package com.quaderel.data.rest

import com.quaderel.data.database.model.friend.FriendInvitationsInsertModel
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse

/**
 * Maps [PendingInvitationsResponse] by using [RestResponseMapper].
 *
 * @property mapper does the mapping.
 */
class FriendInvitationInsertModelMapping(
    private val mapper: RestResponseMapper
) : (PendingInvitationsResponse) -> FriendInvitationsInsertModel {

    /**
     * Implementing the function type lets this object be passed wherever a
     * (PendingInvitationsResponse) -> FriendInvitationsInsertModel is expected, and calling it
     * runs the same path as the named method.
     */
    override fun invoke(response: PendingInvitationsResponse): FriendInvitationsInsertModel =
        mapFriendInvitationInsertModel(response)

    /**
     * Maps [PendingInvitationsResponse] into [FriendInvitationsInsertModel].
     * @param response contains the pending invitations.
     * @return the [FriendInvitationsInsertModel].
     */
    fun mapFriendInvitationInsertModel(response: PendingInvitationsResponse): FriendInvitationsInsertModel {
        // All conversion rules live in the mapper, so the result changes only when the mapper
        // changes.
        return mapper.toFriendInvitationInsertModel(response)
    }
}
