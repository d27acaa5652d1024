/*
 * Search result that unwraps the events array, shaped like EventListResponse.
 */
package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName

data class SearchEventsResponse(
    @SerializedName("events") val events: List<EventResponse>
)
