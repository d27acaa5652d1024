/*
 * Converts a thread response into a thread model with its last comment and users, a type imported
 * under an alias. The index from the constructor goes to the converter unchanged on each call, and
 * the result may be null.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.feedwall.FeedWallThreadWithLastCommentAndUsers as FeedWallThreadWithUserAndCommentDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.feedwall.FeedWallThreadResponse

import io.reactivex.functions.Function

class FeedWallThreadMapper2(
    private val index: Int
) : Function<FeedWallThreadResponse, FeedWallThreadWithUserAndCommentDB?> {

    override fun apply(t: FeedWallThreadResponse): FeedWallThreadWithUserAndCommentDB? =
        RestResponseMapper.toFeedWallThreadsWithUserAndCommentDB(t, index)
}
