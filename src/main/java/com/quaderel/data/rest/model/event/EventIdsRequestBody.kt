/*
 * Gson request body that wraps a list of event ids under eventIds.
 */
package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName

data class EventIdsRequestBody(
    @SerializedName("eventIds") val eventIds: List<Int>
)
