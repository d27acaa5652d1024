/*
 * Thread like response that carries nothing but a likesCount integer.
 */
package com.quaderel.data.rest.model.feedwall

import com.google.gson.annotations.SerializedName

data class FeedWallThreadLikeResponse(
    @SerializedName("likesCount") val likesCount: Int
)
