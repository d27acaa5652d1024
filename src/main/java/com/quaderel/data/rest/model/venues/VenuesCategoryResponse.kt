/*
 * Gson model of one venue category with its venues nested; RestService.getVenues returns a list of
 * them.
 */
package com.quaderel.data.rest.model.venues

import com.google.gson.annotations.SerializedName

data class VenuesCategoryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("componentId") val componentId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("order") val order: Int,
    @SerializedName("venues") val venues: List<VenueResponse>
)
