/*
 * Adapts the toFriendInvitationInsertModel method of a given RestResponseMapper into a plain
 * function from PendingInvitationsResponse to FriendInvitationsInsertModel, using the same owner,
 * name and descriptor as ToFriendInvitationInsertModelAltRef.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.friend.FriendInvitationsInsertModel
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse
import kotlin.jvm.internal.FunctionReference

/** @suppress */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ToFriendInvitationInsertModelRef(private val receiver: RestResponseMapper) : (PendingInvitationsResponse) -> FriendInvitationsInsertModel, FunctionReference(1, receiver, RestResponseMapper::class.java, "toFriendInvitationInsertModel", "toFriendInvitationInsertModel(Lcom/quaderel/data/rest/model/friends/PendingInvitationsResponse;)Lcom/quaderel/data/database/model/friend/FriendInvitationsInsertModel;", 0) {

    /**
     * Every invocation is a direct call on the bound mapper, so any failure or null handling comes
     * from toFriendInvitationInsertModel itself.
     */
    override fun invoke(p1: PendingInvitationsResponse): FriendInvitationsInsertModel = (receiver as RestResponseMapper).toFriendInvitationInsertModel(p1)
}
