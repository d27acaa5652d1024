/*
 * One feed wall channel with an id, a name and an isDefault flag.
 */
package com.quaderel.data.rest.model.feedwall

import com.google.gson.annotations.SerializedName

data class FeedWallChannelResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("isDefault") val isDefault: Boolean
)
