/*
 * A resources category tied to an event component, with order, timestamps and its resources nested
 * under the items key as ResourceResponse entries.
 */
package com.quaderel.data.rest.model.resources

import com.google.gson.annotations.SerializedName

data class ResourcesCategoryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("eventComponentId") val eventComponentId: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("items") val items: List<ResourceResponse>
)
