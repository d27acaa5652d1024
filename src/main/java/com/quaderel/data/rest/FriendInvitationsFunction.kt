/*
 * Binds RestResponseMapper.toFriendInvitationInsertModel to one mapper so it can be used as a
 * (PendingInvitationsResponse) -> FriendInvitationsInsertModel function. Its reflection metadata
 * (name, owner, descriptor) names that mapper method. Calls go through invoke to the wrapper and
 * then to the mapper.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.friend.FriendInvitationsInsertModel
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Function reference to RestResponseMapper.toFriendInvitationInsertModel, bound to the given mapper.
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class FriendInvitationsFunction(
    private val mapper: RestResponseMapper
) : FunctionReference(1, mapper), (PendingInvitationsResponse) -> FriendInvitationsInsertModel {
    /**
     * Forwards the pending-invitations response unchanged, so any exception thrown by the mapper
     * reaches the caller.
     */
    override fun invoke(p1: PendingInvitationsResponse): FriendInvitationsInsertModel = toFriendInvitationInsertModel(p1)

    /**
     * Reports the mapper method's name, which the local wrapper also uses.
     */
    override val name: String get() = "toFriendInvitationInsertModel"
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RestResponseMapper::class.java)
    /**
     * Fully qualified types of the mapper method. Keep this in step with the name above if the
     * method is renamed or its types move.
     */
    override fun getSignature(): String = "toFriendInvitationInsertModel(Lcom/quaderel/data/rest/model/friends/PendingInvitationsResponse;)Lcom/quaderel/data/database/model/friend/FriendInvitationsInsertModel;"

    fun toFriendInvitationInsertModel(
        response: PendingInvitationsResponse
    ): FriendInvitationsInsertModel = mapper.toFriendInvitationInsertModel(response)
}
