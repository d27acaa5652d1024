/*
 * One page of feed wall comments, paired with the shared MetaResponse block that other list
 * responses also carry.
 */
package com.quaderel.data.rest.model.feedwall

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.MetaResponse

data class FeedWallCommentsWithMetaResponse(
    @SerializedName("feedWallComments") val feedWallComments: List<FeedWallCommentResponse>,
    @SerializedName("meta") val meta: MetaResponse
)
