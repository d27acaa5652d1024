package com.quaderel.app.ui.global.inbox.add_thread

import com.quaderel.domain.inbox.InboxThreadDomainModel

sealed class AddInboxThreadUIModel {
    /**
     * A page of friends arrived: isLoading tells whether more pages remain, lastFriendId is the
     * cursor of the next one.
     */
    data class MoreFriendsLoaded(val isLoading: Boolean, val lastFriendId: String?) : AddInboxThreadUIModel()

    data class FriendsRefreshed(val uiModel: MoreFriendsLoaded) : AddInboxThreadUIModel()

    object LoadMoreError : AddInboxThreadUIModel()

    object Error : AddInboxThreadUIModel()

    /**
     * A thread with the chosen recipient exists already.
     */
    data class ExistingThreadOpened(val thread: InboxThreadDomainModel) : AddInboxThreadUIModel()

    /**
     * No thread with the chosen recipient yet; the first message will create it.
     */
    object NewThreadOpened : AddInboxThreadUIModel()
}
