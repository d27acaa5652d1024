package com.quaderel.data.rest.model.inbox

import com.google.gson.annotations.SerializedName

/**
 * tempId, when given, comes back in the response, so the sent message replaces its local copy.
 */
data class InboxMessageRequestBody(
    @SerializedName("message") val message: String,
    @SerializedName("tempId") val tempId: String?
)
