/*
 * Closed set of two invitation kinds: Pending and Requested.
 */
package com.quaderel.domain.friends.invitations

sealed class FriendInvitationTypeDomainModel {

    object Pending : FriendInvitationTypeDomainModel()
    object Requested : FriendInvitationTypeDomainModel()

}
