/*
 * A page of inbox messages under the messages key, with the shared MetaResponse block.
 */
package com.quaderel.data.rest.model.inbox

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.MetaResponse

data class InboxMessagesResponse(
    @SerializedName("messages") val messages: List<InboxMessageResponse>,
    @SerializedName("meta") val meta: MetaResponse
)
