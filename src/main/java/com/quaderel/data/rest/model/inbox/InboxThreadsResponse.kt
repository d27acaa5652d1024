/*
 * A page of inbox threads under the threads key, with the shared MetaResponse block.
 */
package com.quaderel.data.rest.model.inbox

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.MetaResponse

data class InboxThreadsResponse(
    @SerializedName("threads") val threads: List<InboxThreadResponse>,
    @SerializedName("meta") val meta: MetaResponse
)
