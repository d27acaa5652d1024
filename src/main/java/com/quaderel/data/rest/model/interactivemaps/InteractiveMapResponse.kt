/*
 * An interactive map belonging to a component, with an optional image, an order value and all its
 * locations nested in interactiveMapLocations, each with its own shape.
 */
package com.quaderel.data.rest.model.interactivemaps

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

data class InteractiveMapResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("componentId") val componentId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: AttachmentResponse?,
    @SerializedName("order") val order: Int,
    @SerializedName("interactiveMapLocations") val interactiveMapLocations: List<InteractiveMapLocationResponse>
)
