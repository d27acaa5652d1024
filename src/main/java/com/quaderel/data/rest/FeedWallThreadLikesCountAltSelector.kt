/*
 * Property reference to likesCount with the JVM getter signature getLikesCount()I. Its get casts
 * the argument, so an argument of any other type throws ClassCastException.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.feedwall.FeedWallThreadLikeResponse
import kotlin.jvm.internal.PropertyReference1Impl

private object FeedWallThreadLikesCountAltSelector :
    PropertyReference1Impl(
        FeedWallThreadLikeResponse::class,
        "likesCount",
        "getLikesCount()I"
    ) {
    override fun get(t: Any?): Any? {
        return (t as FeedWallThreadLikeResponse).likesCount
    }
}
