package com.quaderel.data.storage.feedwall

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import io.reactivex.Single
import com.quaderel.domain.feedwall.model.FeedWallCommentDomainModel
import com.quaderel.domain.feedwall.model.FeedWallThreadDomainModel

interface FeedWallLiveDataProvider {

    /**
     * The stored threads of a channel, pinned first, then newest first, paged from the database.
     */
    fun getPagedThreads(channelId: Int): LiveData<PagedList<FeedWallThreadDomainModel>>

    /**
     * The stored comments of a thread, newest first, paged from the database.
     */
    fun getPagedComments(threadId: Int): LiveData<PagedList<FeedWallCommentDomainModel>>

    /** One stored thread. */
    fun getThread(threadId: Int): Single<FeedWallThreadDomainModel>
}
