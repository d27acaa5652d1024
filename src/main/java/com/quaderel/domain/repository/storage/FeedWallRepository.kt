/*
 * Declares feed wall access: a whole-wall load, a channel listing, paged thread and comment loads
 * that return pagination metadata, a single-thread stream, and thread and comment writes that all
 * take FeedWallItemDomainBody.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.feedwall.body.FeedWallItemDomainBody
import com.quaderel.domain.feedwall.body.GetFeedWallThreadDomainBody
import com.quaderel.domain.feedwall.body.LoadFeedWallCommentsDomainBody
import com.quaderel.domain.feedwall.body.LoadFeedWallDomainBody
import com.quaderel.domain.feedwall.body.LoadFeedWallThreadsDomainBody
import com.quaderel.domain.feedwall.model.FeedWallChannelDomainModel
import com.quaderel.domain.feedwall.model.FeedWallPaginationMetaDomainModel
import com.quaderel.domain.feedwall.model.FeedWallThreadDomainModel
import io.reactivex.Observable
import io.reactivex.Single

interface FeedWallRepository {

    fun loadFeedWall(domainBody: LoadFeedWallDomainBody): Single<Boolean>

    fun loadChannels(componentId: Int): Single<List<FeedWallChannelDomainModel>>

    /**
     * Emits only pagination metadata; the threads themselves are not returned by this call.
     */
    fun loadThreadsPage(domainBody: LoadFeedWallThreadsDomainBody): Single<FeedWallPaginationMetaDomainModel>

    /**
     * Like loadThreadsPage, this emits only pagination metadata for the comment page.
     */
    fun loadCommentsPage(domainBody: LoadFeedWallCommentsDomainBody): Single<FeedWallPaginationMetaDomainModel>

    /**
     * Takes GetFeedWallThreadDomainBody, while loadThread takes FeedWallItemDomainBody; the two
     * body types are not interchangeable.
     */
    fun observeThread(domainBody: GetFeedWallThreadDomainBody): Observable<FeedWallThreadDomainModel>

    fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean>

    /** Fetches one thread of a channel into storage. */
    fun loadThread(domainBody: FeedWallItemDomainBody): Single<Boolean>

    /**
     * Post, edit and delete share one body type, so the entity and the action come from the method
     * called, not from the body.
     */
    fun postThread(domainBody: FeedWallItemDomainBody): Single<Boolean>

    fun editThread(domainBody: FeedWallItemDomainBody): Single<Boolean>

    fun deleteThread(domainBody: FeedWallItemDomainBody): Single<Boolean>

    /** Emits the thread's new likes count. */
    fun updateThreadIsLikedStatus(domainBody: FeedWallItemDomainBody): Single<Int>

    fun reportThread(domainBody: FeedWallItemDomainBody): Single<Boolean>

    /**
     * Comment writes reuse FeedWallItemDomainBody too, and each emits only a Boolean.
     */
    fun postComment(domainBody: FeedWallItemDomainBody): Single<Boolean>

    fun editComment(domainBody: FeedWallItemDomainBody): Single<Boolean>

    fun deleteComment(domainBody: FeedWallItemDomainBody): Single<Boolean>

    fun reportComment(domainBody: FeedWallItemDomainBody): Single<Boolean>
}
