/*
 * Sends the answers to all of a session's rating questions in one list.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class SessionRatingRequestBody(
    @SerializedName("responses") val responses: List<AgendaSessionRatingRequestBody>
)
