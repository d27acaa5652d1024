/*
 * Reflective property reference exposing likesCount, where get casts its argument to
 * FeedWallThreadLikeResponse and fails with ClassCastException otherwise.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.feedwall.FeedWallThreadLikeResponse
import kotlin.jvm.internal.PropertyReference1Impl

private object FeedWallThreadLikesCountSelector :
    PropertyReference1Impl(
        FeedWallThreadLikeResponse::class,
        "likesCount",
        "getLikesCount()I"
    ) {
    override fun get(t: Any?): Any? {
        return (t as FeedWallThreadLikeResponse).likesCount
    }
}
