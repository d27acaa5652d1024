package com.quaderel.app.ui.global.inbox

import com.quaderel.domain.inbox.InboxThreadDomainModel

sealed class InboxUIModel {
    /**
     * The paged threads LiveData is set up and can be observed.
     */
    object PagedListReady : InboxUIModel()

    /**
     * A page of threads arrived; lastThreadId is the cursor of the next one.
     */
    data class ThreadsLoaded(val hasLoadedAllItems: Boolean, val lastThreadId: Int?) : InboxUIModel()

    object ThreadsLoadError : InboxUIModel()

    object RefreshThreads : InboxUIModel()

    object RefreshThreadsError : InboxUIModel()

    /**
     * The thread a deep link names was found and is to be opened.
     */
    data class ThreadSelected(val thread: InboxThreadDomainModel) : InboxUIModel()
}
