/*
 * Photo booth like response carrying only a likesCount integer.
 */
package com.quaderel.data.rest.model.photobooth

import com.google.gson.annotations.SerializedName

data class PhotoBoothLikeResponse(
    @SerializedName("likesCount") val likesCount: Int
)
