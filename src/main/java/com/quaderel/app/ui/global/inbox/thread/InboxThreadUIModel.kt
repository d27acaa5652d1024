package com.quaderel.app.ui.global.inbox.thread

import com.quaderel.domain.inbox.InboxThreadDomainModel

sealed class InboxThreadUIModel {
    /**
     * The paged messages LiveData is set up and can be observed.
     */
    object PagedListReady : InboxThreadUIModel()

    /**
     * A page of messages arrived; lastMessageTimestamp is the cursor of the next one.
     */
    data class MoreMessagesLoaded(val hasLoadedAllItems: Boolean, val lastMessageTimestamp: Long?) :
        InboxThreadUIModel()

    object SendMessageSuccess : InboxThreadUIModel()
    object SendMessageError : InboxThreadUIModel()
    object ResendMessageSuccess : InboxThreadUIModel()
    object ResendMessageError : InboxThreadUIModel()

    /**
     * The first message created the thread.
     */
    data class ThreadCreated(val threadId: Int) : InboxThreadUIModel()

    data class ThreadLoaded(val thread: InboxThreadDomainModel) : InboxThreadUIModel()

    data class ShowToast(val message: String, val duration: Int) : InboxThreadUIModel()
}
