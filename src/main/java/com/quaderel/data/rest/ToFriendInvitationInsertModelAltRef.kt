/*
 * Wraps a RestResponseMapper as a function that turns a PendingInvitationsResponse into a
 * FriendInvitationsInsertModel; FunctionReference receives arity one, the mapper as bound
 * receiver, its class, the name toFriendInvitationInsertModel and its JVM signature.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.friend.FriendInvitationsInsertModel
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse
import kotlin.jvm.internal.FunctionReference

/** @suppress */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ToFriendInvitationInsertModelAltRef(private val receiver: RestResponseMapper) : (PendingInvitationsResponse) -> FriendInvitationsInsertModel, FunctionReference(1, receiver, RestResponseMapper::class.java, "toFriendInvitationInsertModel", "toFriendInvitationInsertModel(Lcom/quaderel/data/rest/model/friends/PendingInvitationsResponse;)Lcom/quaderel/data/database/model/friend/FriendInvitationsInsertModel;", 0) {

    /**
     * Each invocation calls toFriendInvitationInsertModel on the stored mapper and returns its
     * result unchanged.
     */
    override fun invoke(p1: PendingInvitationsResponse): FriendInvitationsInsertModel = (receiver as RestResponseMapper).toFriendInvitationInsertModel(p1)
}
