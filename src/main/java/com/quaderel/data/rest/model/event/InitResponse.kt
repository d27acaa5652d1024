/*
 * Response holding an id and a title together with a list of events.
 */
package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName

data class InitResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("events") val events: List<EventResponse>
)
