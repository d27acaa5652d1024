/*
 * Wraps a session's overall rating value under the rating key.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class SessionRatingResponse(
    @SerializedName("rating") val rating: SessionRatingValueResponse
)
