/*
 * Converts one feed wall thread response into the database model of a thread with its last comment
 * and users. The import renames that type locally, so both names refer to one class.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.feedwall.FeedWallThreadWithLastCommentAndUsers as FeedWallThreadWithUserAndCommentDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.feedwall.FeedWallThreadResponse
import io.reactivex.functions.Function

/**
 * Transform [FeedWallThreadResponse] to [FeedWallThreadWithUserAndCommentDB]
 */

internal class FeedWallThreadMapper(private val userId: Int) : Function<FeedWallThreadResponse, FeedWallThreadWithUserAndCommentDB> {

    /**
     * Passes the response and the user id given at construction to the shared mapper, so one
     * instance maps every thread with the same id.
     */
    override fun apply(it: FeedWallThreadResponse): FeedWallThreadWithUserAndCommentDB =
        RestResponseMapper.toFeedWallThreadsWithUserAndCommentDB(it, userId)

}
