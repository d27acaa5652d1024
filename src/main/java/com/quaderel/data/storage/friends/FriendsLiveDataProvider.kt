/*
 * Declares a source of observable friend data: a paged friends list and a per-user friendship
 * flag.
 */
package com.quaderel.data.storage.friends

import androidx.paging.PagedList
import androidx.lifecycle.LiveData
import com.quaderel.domain.user.PersonListItem

interface FriendsLiveDataProvider {
    fun getPagedFriends(): LiveData<PagedList<PersonListItem>>
    fun isMyFriend(userUUID: String): LiveData<Boolean>
}
