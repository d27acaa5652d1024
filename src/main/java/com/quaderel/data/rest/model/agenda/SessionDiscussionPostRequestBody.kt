/*
 * The text of a new question posted to a session discussion.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class SessionDiscussionPostRequestBody(
    @SerializedName("question") val question: String
)
