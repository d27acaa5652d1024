/*
 * Converts a comment response to its database model with user, passing along the index fixed at
 * construction. A different index needs a new instance, and the result may be null.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.feedwall.FeedWallCommentWithUserDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.feedwall.FeedWallCommentResponse

import io.reactivex.functions.Function

class FeedWallCommentMapper2(
    private val index: Int
) : Function<FeedWallCommentResponse, FeedWallCommentWithUserDB?> {

    override fun apply(t: FeedWallCommentResponse): FeedWallCommentWithUserDB? {
        return RestResponseMapper.toFeedWallCommentWithUserDB(t, index)
    }
}
