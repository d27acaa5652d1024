/*
 * One page of feed wall threads, listed under feedWallThreads, paired with the shared MetaResponse
 * block.
 */
package com.quaderel.data.rest.model.feedwall

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.MetaResponse

data class FeedWallThreadsWithMetaResponse(
    @SerializedName("feedWallThreads") val feedWallThreads: List<FeedWallThreadResponse>,
    @SerializedName("meta") val meta: MetaResponse
)
