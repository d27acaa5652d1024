/*
 * Declares observable, paged inbox data: one list of threads, and a separate list of messages for
 * each thread.
 */
package com.quaderel.data.storage.inbox

import androidx.paging.PagedList
import androidx.lifecycle.LiveData
import com.quaderel.domain.inbox.InboxMessageListItem
import com.quaderel.domain.inbox.InboxThreadDomainModel

interface InboxLiveDataProvider {
    fun getInboxThreads(): LiveData<PagedList<InboxThreadDomainModel>>
    /**
     * The integer threadId picks which thread's messages are paged.
     */
    fun getInboxMessagesFromDB(threadId: Int): LiveData<PagedList<InboxMessageListItem>>
}
