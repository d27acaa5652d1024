/*
 * One named location on an interactive map, linked back by interactiveMapId. It holds a type
 * string, an isTransparent flag, the full ExhibitorResponse records placed there and exactly one
 * shape.
 */
package com.quaderel.data.rest.model.interactivemaps

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.exhibitors.ExhibitorResponse

data class InteractiveMapLocationResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("interactiveMapId") val interactiveMapId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("isTransparent") val isTransparent: Boolean,
    @SerializedName("exhibitors") val exhibitors: List<ExhibitorResponse>,
    @SerializedName("shape") val shape: InteractiveMapShapeResponse
)
