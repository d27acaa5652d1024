/*
 * Request body listing string user ids for a new thread, with an optional message.
 */
package com.quaderel.data.rest.model.inbox

import com.google.gson.annotations.SerializedName

data class CreateInboxThreadRequestBody(
    @SerializedName("userIds") val userIds: List<String>,
    @SerializedName("message") val message: String?
)
