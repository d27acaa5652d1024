/*
 * Turns a feed wall comments response into comment-with-user database rows as an RxJava Function,
 * passing along the event id fixed at construction.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.feedwall.FeedWallCommentWithUserDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.feedwall.FeedWallCommentsWithMetaResponse
import io.reactivex.functions.Function

class FeedWallCommentsMapper(private val eventId: Int) : Function<FeedWallCommentsWithMetaResponse, List<FeedWallCommentWithUserDB>> {

    fun mapFeedWallComments(it: FeedWallCommentsWithMetaResponse) : List<FeedWallCommentWithUserDB> {
        // Only the comment list is read from the response; everything else in it is ignored here.
        return RestResponseMapper.instance.toFeedWallCommentWithUserDB(it.feedWallComments, eventId)
    }

    override fun apply(it: FeedWallCommentsWithMetaResponse) = mapFeedWallComments(it)

}
