/*
 * Gson model of one venue, received inside a venue category's venues list.
 */
package com.quaderel.data.rest.model.venues

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

/**
 * latitude and longitude arrive as strings, so any numeric use must parse them; headerImage may be
 * null.
 */
data class VenueResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("venueCategoryId") val venueCategoryId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("websiteUrl") val websiteUrl: String,
    @SerializedName("address") val address: String,
    @SerializedName("latitude") val latitude: String,
    @SerializedName("longitude") val longitude: String,
    @SerializedName("description") val description: String,
    @SerializedName("headerImage") val headerImage: AttachmentResponse?
)
