/*
 * Declares friend access: invitations are loaded, then observed as a list and as a pending count;
 * friends are fetched as PagedUsersDomainModel pages; and invite, accept, cancel and remove calls
 * are keyed by a String user id.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.attendees.model.PagedUsersDomainModel
import com.quaderel.domain.friends.invitations.InvitationsListItem
import com.quaderel.domain.friends.myfriends.GetMyFriendsParams
import com.quaderel.domain.friends.myfriends.MyFriendsDomainBody
import io.reactivex.Observable
import io.reactivex.Single

interface FriendsRepository {

    fun loadFriendInvitations(): Single<Boolean>

    fun observeFriendInvitations(): Observable<List<InvitationsListItem>>

    fun observePendingFriendInvitationsCount(): Observable<Int>

    /**
     * Gives the same paged result type as getMyFriends, but is driven by MyFriendsDomainBody
     * instead of GetMyFriendsParams.
     */
    fun updateMyFriends(domainBody: MyFriendsDomainBody): Single<PagedUsersDomainModel>

    fun getMyFriends(params: GetMyFriendsParams): Single<PagedUsersDomainModel>

    fun sendInvitation(userId: String): Single<Boolean>

    fun acceptInvitation(userId: String): Single<Boolean>

    fun cancelInvitation(userId: String): Single<Boolean>

    fun removeFriend(userId: String): Single<Boolean>
}
