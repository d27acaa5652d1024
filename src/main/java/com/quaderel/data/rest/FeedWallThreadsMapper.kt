/*
 * Turns a feed wall threads response into database rows, each holding a thread with its last
 * comment and users, as an RxJava Function; the event id is fixed at construction.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.feedwall.FeedWallThreadWithLastCommentAndUsers as FeedWallThreadWithUserAndCommentDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.feedwall.FeedWallThreadsWithMetaResponse
import io.reactivex.functions.Function

class FeedWallThreadsMapper(private val eventId: Int) : Function<FeedWallThreadsWithMetaResponse, List<FeedWallThreadWithUserAndCommentDB>> {

    fun mapFeedWallThreads(it: FeedWallThreadsWithMetaResponse) : List<FeedWallThreadWithUserAndCommentDB> {
        // Only the thread list is read from the response, and the event id goes along to the
        // converter.
        return RestResponseMapper.instance.toFeedWallThreadsWithUserAndCommentDB(it.feedWallThreads, eventId)
    }

    override fun apply(it: FeedWallThreadsWithMetaResponse) = mapFeedWallThreads(it)

}
