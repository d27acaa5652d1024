package com.quaderel.domain.repository.storage

import com.quaderel.domain.attendees.model.PagedUsersDomainModel
import com.quaderel.domain.friends.invitations.InvitationsListItem
import com.quaderel.domain.friends.myfriends.MyFriendsDomainBody
import io.reactivex.Observable
import io.reactivex.Single

interface FriendsRepository {

    fun loadFriendInvitations(): Single<Boolean>

    fun observeFriendInvitations(): Observable<List<InvitationsListItem>>

    fun observePendingFriendInvitationsCount(): Observable<Int>

    fun updateMyFriends(domainBody: MyFriendsDomainBody): Single<PagedUsersDomainModel>
}
