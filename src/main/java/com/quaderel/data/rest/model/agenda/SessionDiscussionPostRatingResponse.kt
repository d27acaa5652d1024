/*
 * Holds a single integer rating for a session discussion post.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class SessionDiscussionPostRatingResponse(
    @SerializedName("rating") val rating: Int
)
