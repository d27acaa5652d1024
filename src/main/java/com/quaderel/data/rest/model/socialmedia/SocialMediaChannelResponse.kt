/*
 * One social media channel within a component, with a channelType string and a name.
 */
package com.quaderel.data.rest.model.socialmedia

import com.google.gson.annotations.SerializedName

data class SocialMediaChannelResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("componentId") val componentId: Int,
    @SerializedName("channelType") val channelType: String,
    @SerializedName("name") val name: String
)
