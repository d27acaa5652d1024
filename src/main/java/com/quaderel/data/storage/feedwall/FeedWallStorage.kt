/*
 * Syncs a feed wall component's channels, threads and comments with the server, and serves them
 * from the database either paged through LiveData or as Rx streams. Thread and comment pages are
 * fetched by cursor. A null last id asks for a first page, which also prunes stored items and
 * records the refresh time in shared preferences; later pages only add or update. Posting,
 * editing, liking, deleting and reporting go to the server first and touch the database only on
 * success. The exception is editComment, which changes only the stored text.
 */
package com.quaderel.data.storage.feedwall

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.quaderel.data.database.DBHelper
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.dao.feedwall.FeedWallDao
import com.quaderel.data.database.dao2.UserDao
import com.quaderel.data.database.model.feedwall.FeedWallCommentWithUserDB
import com.quaderel.data.database.model.feedwall.FeedWallThreadWithLastCommentAndUsers
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.feedwall.body.FeedWallItemDomainBody
import com.quaderel.domain.feedwall.body.GetFeedWallThreadDomainBody
import com.quaderel.domain.feedwall.body.LoadFeedWallCommentsDomainBody
import com.quaderel.domain.feedwall.body.LoadFeedWallDomainBody
import com.quaderel.domain.feedwall.body.LoadFeedWallThreadsDomainBody
import com.quaderel.domain.feedwall.model.FeedWallChannelDomainModel
import com.quaderel.domain.feedwall.model.FeedWallCommentDomainModel
import com.quaderel.domain.feedwall.model.FeedWallPaginationMetaDomainModel
import com.quaderel.domain.feedwall.model.FeedWallThreadDomainModel
import com.quaderel.domain.repository.pref.FeedWallSharedPreferencesRepository
import com.quaderel.domain.repository.storage.EventsRepository
import com.quaderel.domain.repository.storage.FeedWallRepository
import com.quaderel.domain.repository.storage.UserRepository
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A feed wall component's channels, threads and comments: fetched from the server page by page,
 * kept in the database and paged or observed from there. A first page replaces the newest stored
 * items it covers; the time of that refresh is remembered per channel and per thread.
 */
class FeedWallStorage(
    private val _roomDB: RoomDB,
    private val _feedWallDao: FeedWallDao,
    private val _userDao: UserDao,
    private val _restDataRepository: RestDataRepository,
    private val _userRepository: UserRepository,
    private val _eventsRepository: EventsRepository,
    private val _feedWallSharedPreferencesRepository: FeedWallSharedPreferencesRepository
) : FeedWallRepository, FeedWallLiveDataProvider {

    /**
     * Channels the server no longer lists for the component are dropped.
     */
    override fun loadFeedWall(domainBody: LoadFeedWallDomainBody): Single<Boolean> =
        _restDataRepository.getFeedWallChannels(domainBody.eventId, domainBody.componentId)
            .doOnSuccess { channels ->
                _roomDB.runInTransaction {
                    // Example: stored channels 1, 2, 3 and server channels 2, 3, 4. Channel 1 is
                    // deleted, then 2, 3 and 4 are upserted.
                    val idsToDelete = DBHelper.getLocalNotMatchingIds(
                        _feedWallDao.getAllFeedWallChannelIds(domainBody.componentId), channels.map { it.id }
                    )
                    if (idsToDelete.isNotEmpty()) {
                        _feedWallDao.deleteChannels(idsToDelete)
                    }
                    _feedWallDao.upsertFeedWallChannels(channels)
                }
            }
            .map { true }

    /**
     * Reads stored channels only; loadFeedWall fills them.
     */
    override fun loadChannels(componentId: Int): Single<List<FeedWallChannelDomainModel>> =
        _feedWallDao.getFeedWallChannelsForComponent(componentId)
            .map { channels -> channels.map { DataModelMapper.toDomainFeedWallChannel(it) } }

    /**
     * The returned cursor is the last thread's id, to pass as lastThreadId for the next page. An
     * empty page gives null, which, passed back, asks for a first page again.
     */
    override fun loadThreadsPage(domainBody: LoadFeedWallThreadsDomainBody): Single<FeedWallPaginationMetaDomainModel> =
        _restDataRepository.getFeedWallThreads(domainBody.eventId, domainBody.componentId, domainBody.channelId, domainBody.lastThreadId)
            .doOnSuccess { page ->
                val threads = page.feedWallThreadsWithUserAndCommentsList
                // One timestamp serves both the DAO query that picks the stored threads to compare
                // and the refresh time saved afterwards.
                val now = System.currentTimeMillis()
                _roomDB.runInTransaction {
                    if (domainBody.lastThreadId == null) {
                        // Only on a first page: of the stored threads the DAO returns for this
                        // channel, time and page size, those missing from the page are deleted,
                        // comments before threads.
                        val idsToDelete = DBHelper.getLocalNotMatchingIds(
                            _feedWallDao.getFeedWallThreadsAfter(domainBody.channelId, now, threads.size),
                            threads.map { it.feedWallThreadDB.id }
                        )
                        if (idsToDelete.isNotEmpty()) {
                            _feedWallDao.deleteCommentsFromThreads(idsToDelete)
                            _feedWallDao.deleteThreads(idsToDelete)
                        }
                    }
                    // Thread authors and last-comment authors are stored before the threads and
                    // comments.
                    _userDao.upsertUsers(threads.mapNotNull { it.user } + threads.mapNotNull { it.lastComment?.user })
                    _feedWallDao.upsertFeedWallThreads(threads.map { it.feedWallThreadDB })
                    _feedWallDao.upsertFeedWallComments(threads.mapNotNull { it.lastComment?.feedWallCommentDB })
                }
                // Saved after the transaction and only for a first page. A failed write throws
                // before this point and keeps the earlier timestamp.
                if (domainBody.lastThreadId == null) {
                    _feedWallSharedPreferencesRepository.setThreadsLastUpdateTimestamp(domainBody.channelId, now)
                }
            }
            .map { page ->
                FeedWallPaginationMetaDomainModel(page.isMore, page.feedWallThreadsWithUserAndCommentsList.lastOrNull()?.feedWallThreadDB?.id)
            }

    /**
     * The server tells no more than the page itself, so another page is asked for while one comes.
     */
    override fun loadCommentsPage(domainBody: LoadFeedWallCommentsDomainBody): Single<FeedWallPaginationMetaDomainModel> =
        _restDataRepository.getFeedWallComments(domainBody.eventId, domainBody.componentId, domainBody.threadId, domainBody.lastCommentId)
            .doOnSuccess { comments -> storeComments(domainBody, comments) }
            .map { comments -> FeedWallPaginationMetaDomainModel(comments.isNotEmpty(), comments.lastOrNull()?.feedWallCommentDB?.id) }

    /**
     * A thread row without a user makes user!! throw inside map, which ends the stream with an
     * error.
     */
    override fun observeThread(domainBody: GetFeedWallThreadDomainBody): Observable<FeedWallThreadDomainModel> =
        _feedWallDao.getFeedWallThreadObservable(domainBody.threadId)
            .map { DataModelMapper.toDomainFeedWallThread(it.feedWallThreadDB, it.user!!) }

    override fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean> =
        _feedWallDao.getFeedWallChannelsForComponent(domainBody.component.id)
            .map { it.isNotEmpty() }

    /**
     * The DAO's data source factory is mapped item by item as pages load, and PagedList loads
     * PAGE_SIZE items per page.
     */
    override fun getPagedThreads(channelId: Int): LiveData<PagedList<FeedWallThreadDomainModel>> =
        LivePagedListBuilder(
            _feedWallDao.getFeedWallThreadsForChannelWithUsers(channelId)
                .map(FeedWallMapper { DataModelMapper.toDomainFeedWallThread(it.feedWallThreadDB, it.user!!) }),
            PAGE_SIZE
        ).build()

    override fun getPagedComments(threadId: Int): LiveData<PagedList<FeedWallCommentDomainModel>> =
        LivePagedListBuilder(
            _feedWallDao.getFeedWallCommentsForThread(threadId)
                .map(FeedWallMapper { DataModelMapper.toDomainFeedWallComment(it) }),
            PAGE_SIZE
        ).build()

    /**
     * Same first-page pruning and timestamp rule as loadThreadsPage, applied to one thread's
     * comments.
     */
    private fun storeComments(domainBody: LoadFeedWallCommentsDomainBody, comments: List<FeedWallCommentWithUserDB>) {
        val now = System.currentTimeMillis()
        _roomDB.runInTransaction {
            if (domainBody.lastCommentId == null) {
                val idsToDelete = DBHelper.getLocalNotMatchingIds(
                    _feedWallDao.getFeedWallCommentIdsAfter(domainBody.threadId, now, comments.size),
                    comments.map { it.feedWallCommentDB.id }
                )
                if (idsToDelete.isNotEmpty()) {
                    _feedWallDao.deleteComments(idsToDelete)
                }
            }
            _userDao.upsertUsers(comments.mapNotNull { it.user })
            _feedWallDao.upsertFeedWallComments(comments.map { it.feedWallCommentDB })
        }
        if (domainBody.lastCommentId == null) {
            _feedWallSharedPreferencesRepository.setCommentsLastUpdateTimestamp(domainBody.threadId, now)
        }
    }

    /**
     * The !! checks run while the chain is built, so a missing channelId or itemId throws to the
     * caller instead of failing the Single.
     */
    override fun loadThread(domainBody: FeedWallItemDomainBody): Single<Boolean> =
        _restDataRepository.getFeedWallThread(domainBody.eventId, domainBody.componentId, domainBody.channelId!!, domainBody.itemId!!)
            .doOnSuccess { storeThread(it) }.map { true }

    override fun postThread(domainBody: FeedWallItemDomainBody): Single<Boolean> =
        _restDataRepository.createFeedWallThread(
            domainBody.eventId, domainBody.componentId, domainBody.channelId!!, domainBody.message!!, domainBody.attachmentId
        ).doOnSuccess { storeThread(it) }.map { true }

    override fun editThread(domainBody: FeedWallItemDomainBody): Single<Boolean> =
        _restDataRepository.editFeedWallThread(
            domainBody.eventId, domainBody.componentId, domainBody.channelId!!, domainBody.itemId!!,
            domainBody.message!!, domainBody.attachmentId
        ).doOnSuccess { storeThread(it) }.map { true }

    /**
     * The thread and its stored comments go only after the server confirms.
     */
    override fun deleteThread(domainBody: FeedWallItemDomainBody): Single<Boolean> =
        _restDataRepository.deleteFeedWallThread(domainBody.eventId, domainBody.componentId, domainBody.itemId!!)
            .doOnSuccess { removeThread(domainBody.itemId) }

    /**
     * The server's Int is stored together with the new liked flag and is also returned.
     */
    override fun updateThreadIsLikedStatus(domainBody: FeedWallItemDomainBody): Single<Int> =
        _restDataRepository.updateFeedWallThreadIsLikedStatus(
            domainBody.eventId, domainBody.componentId, domainBody.itemId!!, domainBody.isLiked
        ).doOnSuccess { _feedWallDao.updateIsLikedStatus(domainBody.itemId, domainBody.isLiked, it) }

    /**
     * A reported thread is removed locally the same way as a deleted one.
     */
    override fun reportThread(domainBody: FeedWallItemDomainBody): Single<Boolean> =
        _restDataRepository.reportFeedWallThread(domainBody.eventId, domainBody.componentId, domainBody.itemId!!)
            .doOnSuccess { removeThread(domainBody.itemId) }

    override fun postComment(domainBody: FeedWallItemDomainBody): Single<Boolean> =
        _restDataRepository.createFeedWallComment(
            domainBody.eventId, domainBody.componentId, domainBody.threadId!!, domainBody.message!!
        ).doOnSuccess { comment ->
            _roomDB.runInTransaction {
                comment.user?.let { _userDao.upsertUsers(listOf(it)) }
                _feedWallDao.upsertFeedWallComment(comment.feedWallCommentDB)
            }
        }.map { true }

    /** The server takes no edits of comments; the stored text is changed. */
    override fun editComment(domainBody: FeedWallItemDomainBody): Single<Boolean> =
        Single.fromCallable {
            // This runs inside fromCallable, so a missing message, itemId or threadId fails the
            // Single rather than throwing to the caller.
            _feedWallDao.updateCommentMessage(domainBody.message!!, domainBody.itemId!!, domainBody.threadId!!)
            true
        }

    override fun deleteComment(domainBody: FeedWallItemDomainBody): Single<Boolean> =
        _restDataRepository.deleteFeedWallComment(domainBody.eventId, domainBody.componentId, domainBody.itemId!!)
            .doOnSuccess { _feedWallDao.deleteComment(domainBody.itemId) }

    /**
     * A reported comment is removed locally the same way as a deleted one.
     */
    override fun reportComment(domainBody: FeedWallItemDomainBody): Single<Boolean> =
        _restDataRepository.reportFeedWallComment(domainBody.eventId, domainBody.componentId, domainBody.itemId!!)
            .doOnSuccess { _feedWallDao.deleteComment(domainBody.itemId) }

    override fun getThread(threadId: Int): Single<FeedWallThreadDomainModel> =
        _feedWallDao.getFeedWallThreadSingle(threadId)
            .map { DataModelMapper.toDomainFeedWallThread(it.feedWallThreadDB, it.user!!) }

    private fun storeThread(thread: FeedWallThreadWithLastCommentAndUsers) {
        _roomDB.runInTransaction {
            // listOfNotNull skips an absent author; the last comment is stored only if there is
            // one.
            _userDao.upsertUsers(listOfNotNull(thread.user, thread.lastComment?.user))
            _feedWallDao.upsertFeedWallThread(thread.feedWallThreadDB)
            thread.lastComment?.let { _feedWallDao.upsertFeedWallComment(it.feedWallCommentDB) }
        }
    }

    private fun removeThread(threadId: Int) {
        _roomDB.runInTransaction {
            // Comments go before their thread, in one transaction.
            _feedWallDao.deleteCommentsFromThreads(listOf(threadId))
            _feedWallDao.deleteThread(threadId)
        }
    }

    companion object {
        /**
         * Items per page for both paged lists.
         */
        private const val PAGE_SIZE = 40
    }
}
