/*
 * Converts one feed wall comment response into the database model of a comment with its user, as
 * an RxJava mapping function.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.feedwall.FeedWallCommentWithUserDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.feedwall.FeedWallCommentResponse
import io.reactivex.functions.Function

/**
 * Transform [FeedWallCommentResponse] to [FeedWallCommentWithUserDB]
 */

internal class FeedWallCommentMapper(private val userId: Int) : Function<FeedWallCommentResponse, FeedWallCommentWithUserDB> {

    /**
     * Delegates to the shared response mapper with the user id fixed at construction, so each item
     * this instance maps gets the same id.
     */
    override fun apply(it: FeedWallCommentResponse): FeedWallCommentWithUserDB =
        RestResponseMapper.toFeedWallCommentWithUserDB(it, userId)

}
