package com.quaderel.app.ui.global.friends.myfriends

import androidx.paging.PagedList
import com.quaderel.domain.user.PersonListItem

/**
 * Outcomes of loading and refreshing the friends list.
 */
sealed class MyFriendsUIModel {
    /**
     * A page arrived; lastFriendId is the cursor of the next one.
     */
    data class Friends(val hasMore: Boolean, val lastFriendId: String?) : MyFriendsUIModel()
    data class FriendsSubmitted(val friends: PagedList<PersonListItem>?) : MyFriendsUIModel()
    data class RefreshedFriends(val uiModel: Friends) : MyFriendsUIModel()
    object FriendsError : MyFriendsUIModel()
    object RefreshError : MyFriendsUIModel()
    /**
     * People you may know could not be loaded.
     */
    object FriendsPageError : MyFriendsUIModel()
}
