/*
 * Yields true for every post-deletion response, ignoring its contents, so reaching this step is
 * the only signal.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.feedwall.FeedWallDeletePostResponse

import io.reactivex.functions.Function

object FeedWallDeletePostMapper : Function<FeedWallDeletePostResponse, Boolean> {

    override fun apply(t: FeedWallDeletePostResponse): Boolean = true
}
