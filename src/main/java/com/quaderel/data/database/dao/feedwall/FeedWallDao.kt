/*
 * Stores and reads the feed wall's channels, threads and comments through Room, with one table per
 * kind of row, each keyed by an integer id. Writes go through upsert methods that insert with
 * conflicts ignored and then update only the rows whose insert was skipped, so callers never have
 * to choose between insert and update. Reads come back as RxJava Single or Observable streams, as
 * paging DataSource factories for thread and comment lists, or as plain id lists for fetching
 * older rows by timestamp. Deletes work by a single id or a list of ids, and a separate call
 * removes the comments of a set of threads.
 */
package com.quaderel.data.database.dao.feedwall

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.quaderel.data.database.model.feedwall.FeedWallChannelDB
import com.quaderel.data.database.model.feedwall.FeedWallCommentDB
import com.quaderel.data.database.model.feedwall.FeedWallCommentWithUserDB
import com.quaderel.data.database.model.feedwall.FeedWallThreadDB
import com.quaderel.data.database.model.feedwall.FeedWallThreadWithLastCommentAndUsers
import com.quaderel.data.database.model.feedwall.FeedWallThreadWithUserDB
import io.reactivex.Observable
import io.reactivex.Single

@Dao
abstract class FeedWallDao {

    /**
     * Inserts all channels first, then updates the ones that already existed. The insert returns
     * one result per input, in input order, so index i of channelIds belongs to channels[i]. For
     * example, inputs A, B, C with results [5, -1, 7] send only B to the update. An empty input
     * list runs no update at all.
     */
    open fun upsertFeedWallChannels(channels: List<FeedWallChannelDB>) {
        val channelIds = insertFeedWallChannels(channels)

        // Ignored inserts return -1; those rows already exist and are updated instead
        val channelsToUpdate = mutableListOf<FeedWallChannelDB>()
        for (index in channelIds.indices) {
            if (channelIds[index] == -1L) {
                channelsToUpdate.add(channels[index])
            }
        }

        // Skips the update call when every row was newly inserted.
        if (channelsToUpdate.isNotEmpty()) {
            updateFeedWallChannels(channelsToUpdate)
        }
    }

    @Query("DELETE FROM table_feed_wall_channels WHERE table_feed_wall_channels.channelId IN (:channelIds)")
    abstract fun deleteChannels(channelIds: List<Int>)

    /**
     * Pinned channels come first, then ascending lastActivityService. This is the same query as
     * observeFeedWallChannels, but it emits once instead of re-emitting on table changes.
     */
    @Query("SELECT * FROM table_feed_wall_channels WHERE table_feed_wall_channels.componentId = :componentId ORDER BY table_feed_wall_channels.isPinned DESC, table_feed_wall_channels.lastActivityService")
    abstract fun getFeedWallChannelsForComponent(componentId: Int): Single<List<FeedWallChannelDB>>

    @Query("SELECT * FROM table_feed_wall_channels WHERE table_feed_wall_channels.componentId = :componentId ORDER BY table_feed_wall_channels.isPinned DESC, table_feed_wall_channels.lastActivityService")
    abstract fun observeFeedWallChannels(componentId: Int): Observable<List<FeedWallChannelDB>>

    @Query("SELECT table_feed_wall_channels.channelId FROM table_feed_wall_channels WHERE table_feed_wall_channels.componentId = :componentId")
    abstract fun getAllFeedWallChannelIds(componentId: Int): List<Int>

    /**
     * Returns the new rowid for each inserted row, or -1 for a row skipped because of a conflict.
     * The upsert methods depend on that -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertFeedWallChannels(channels: List<FeedWallChannelDB>): List<Long>

    /**
     * Matches rows by primary key, so only rows the insert skipped are changed.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun updateFeedWallChannels(channels: List<FeedWallChannelDB>)

    /**
     * Same insert-then-update pairing as upsertFeedWallChannels, here indexed over threads.
     */
    open fun upsertFeedWallThreads(threads: List<FeedWallThreadDB>) {
        val threadIds = insertFeedWallThreads(threads)

        // Ignored inserts return -1; those rows already exist and are updated instead
        val threadsToUpdate = mutableListOf<FeedWallThreadDB>()
        for (index in threadIds.indices) {
            if (threadIds[index] == -1L) {
                threadsToUpdate.add(threads[index])
            }
        }

        if (threadsToUpdate.isNotEmpty()) {
            updateFeedWallThreads(threadsToUpdate)
        }
    }

    /**
     * Single-row form: an insert result of -1 means the thread already exists, so it is updated in
     * place.
     */
    open fun upsertFeedWallThread(thread: FeedWallThreadDB) {
        val threadId = insertFeedWallThread(thread)

        if (threadId == -1L) {
            updateFeedWallThread(thread)
        }
    }

    /**
     * Room's Single signals an error rather than emitting when the query finds no row, so a
     * channel without threads fails downstream.
     */
    @Query("SELECT table_feed_wall_threads.threadId FROM table_feed_wall_threads WHERE table_feed_wall_threads.channelId = :channelId LIMIT 1")
    abstract fun getAnyFeedWallThread(channelId: Int): Single<Int>

    @Transaction
    @Query("SELECT * FROM table_feed_wall_threads WHERE channelId = :channelId ORDER BY isPinned DESC, createdAtService DESC")
    abstract fun getFeedWallThreadsForChannelWithUsers(channelId: Int): DataSource.Factory<Int, FeedWallThreadWithLastCommentAndUsers>

    @Transaction
    @Query("SELECT * FROM table_feed_wall_threads WHERE table_feed_wall_threads.threadId = :threadId")
    abstract fun getFeedWallThreadSingle(threadId: Int): Single<FeedWallThreadWithUserDB>

    @Transaction
    @Query("SELECT * FROM table_feed_wall_threads WHERE table_feed_wall_threads.threadId = :threadId")
    abstract fun getFeedWallThreadObservable(threadId: Int): Observable<FeedWallThreadWithUserDB>

    /**
     * Returns -1 when the thread id already exists, which upsertFeedWallThread checks.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertFeedWallThread(thread: FeedWallThreadDB): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertFeedWallThreads(threads: List<FeedWallThreadDB>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun updateFeedWallThread(thread: FeedWallThreadDB)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun updateFeedWallThreads(threads: List<FeedWallThreadDB>)

    @Query("DELETE FROM table_feed_wall_threads WHERE table_feed_wall_threads.threadId IN (:threadIds)")
    abstract fun deleteThreads(threadIds: List<Int>)

    @Query("DELETE FROM table_feed_wall_threads WHERE table_feed_wall_threads.threadId = :threadId")
    abstract fun deleteThread(threadId: Int)

    /**
     * Same insert-then-update pairing as the other list upserts, indexed over comments.
     */
    open fun upsertFeedWallComments(comments: List<FeedWallCommentDB>) {
        val commentIds = insertFeedWallComments(comments)

        // Ignored inserts return -1; those rows already exist and are updated instead
        val commentsToUpdate = mutableListOf<FeedWallCommentDB>()
        for (index in commentIds.indices) {
            if (commentIds[index] == -1L) {
                commentsToUpdate.add(comments[index])
            }
        }

        if (commentsToUpdate.isNotEmpty()) {
            updateFeedWallComments(commentsToUpdate)
        }
    }

    /**
     * An insert result of -1 means the comment already exists, so it is updated instead.
     */
    open fun upsertFeedWallComment(comment: FeedWallCommentDB) {
        val commentId = insertFeedWallComment(comment)

        if (commentId == -1L) {
            updateFeedWallComment(comment)
        }
    }

    /**
     * Comments are listed newest first by createdAtServer, with their user data loaded in the same
     * transaction.
     */
    @Transaction
    @Query("SELECT * FROM table_feed_wall_comments WHERE threadId = :threadId ORDER BY createdAtServer DESC")
    abstract fun getFeedWallCommentsForThread(threadId: Int): DataSource.Factory<Int, FeedWallCommentWithUserDB>

    @Transaction
    @Query("SELECT * FROM table_feed_wall_comments WHERE commentId = :commentId")
    abstract fun getComment(commentId: Int): Single<FeedWallCommentWithUserDB>

    /**
     * Gives one result per comment, with -1 for each skipped conflict. This one is public, so
     * other callers see those results too.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertFeedWallComments(comments: List<FeedWallCommentDB>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertFeedWallComment(comment: FeedWallCommentDB): Long

    @Query("DELETE FROM table_feed_wall_comments WHERE table_feed_wall_comments.commentId = :commentId")
    abstract fun deleteFeedWallComment(commentId: Int)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun updateFeedWallComments(comments: List<FeedWallCommentDB>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun updateFeedWallComment(comment: FeedWallCommentDB)

    /**
     * Removes only comments. The threads themselves are deleted through deleteThreads or
     * deleteThread.
     */
    @Query("DELETE FROM table_feed_wall_comments WHERE table_feed_wall_comments.threadId IN (:threadIds)")
    abstract fun deleteCommentsFromThreads(threadIds: List<Int>)

    @Query("DELETE FROM table_feed_wall_comments WHERE table_feed_wall_comments.commentId IN (:commentIds)")
    abstract fun deleteComments(commentIds: List<Int>)

    @Query("DELETE FROM table_feed_wall_comments WHERE table_feed_wall_comments.commentId = :commentId")
    abstract fun deleteComment(commentId: Int)

    /**
     * Writes the like flag and the like count together, so the two stay matched after a local like
     * or unlike.
     */
    @Query("UPDATE table_feed_wall_threads SET hasIsLikedService = :isLiked, likesService = :likesCount WHERE table_feed_wall_threads.threadId = :threadId")
    abstract fun updateIsLikedStatus(threadId: Int, isLiked: Boolean, likesCount: Int)

    /**
     * Changes a row only when both commentId and threadId match. A comment id paired with the
     * wrong thread updates nothing.
     */
    @Query("UPDATE table_feed_wall_comments SET message = :message WHERE commentId = :commentId AND threadId = :threadId")
    abstract fun updateCommentMessage(message: String, commentId: Int, threadId: Int)

    /**
     * Returns ids of threads strictly older than createdAt, newest first, at most limit of them.
     * For example, with threads created at 100, 90, 80 and 70, createdAt = 90 and limit = 2 give
     * the ids for 80 and 70. Pinning is ignored here, and a thread whose createdAtService equals
     * createdAt is left out.
     */
    @Transaction
    @Query("SELECT TFWT_PROJ.threadId FROM table_feed_wall_threads TFWT_PROJ WHERE TFWT_PROJ.createdAtService < :createdAt AND TFWT_PROJ.channelId = :channelId ORDER BY TFWT_PROJ.createdAtService DESC LIMIT :limit")
    abstract fun getFeedWallThreadsAfter(
        channelId: Int,
        createdAt: Long,
        limit: Int
    ): List<Int>

    /**
     * Comment counterpart of getFeedWallThreadsAfter: up to limit ids of comments in the thread
     * created strictly before createdAt, newest first.
     */
    @Query("SELECT TFWC_PROJ.commentId FROM table_feed_wall_comments TFWC_PROJ WHERE TFWC_PROJ.createdAtServer < :createdAt AND TFWC_PROJ.threadId = :threadId ORDER BY TFWC_PROJ.createdAtServer DESC LIMIT :limit")
    abstract fun getFeedWallCommentIdsAfter(
        threadId: Int,
        createdAt: Long,
        limit: Int
    ): List<Int>

}
