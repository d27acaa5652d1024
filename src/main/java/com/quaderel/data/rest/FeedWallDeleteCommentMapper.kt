/*
 * Yields true for every comment-deletion response, ignoring its contents, so reaching this step is
 * the only signal.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.feedwall.FeedWallDeleteCommentResponse

import io.reactivex.functions.Function

object FeedWallDeleteCommentMapper : Function<FeedWallDeleteCommentResponse, Boolean> {

    override fun apply(t: FeedWallDeleteCommentResponse): Boolean = true
}
