/*
 * A session's rating as a Float, with the number of reviews behind it.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class SessionRatingValueResponse(
    @SerializedName("rating") val rating: Float,
    @SerializedName("reviews") val reviews: Int
)
