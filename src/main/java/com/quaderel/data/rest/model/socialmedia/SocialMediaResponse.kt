/*
 * A page of social media news under the news key, with the shared MetaResponse block.
 */
package com.quaderel.data.rest.model.socialmedia

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.MetaResponse

data class SocialMediaResponse(
    @SerializedName("news") val news: List<SocialMediaNewsResponse>,
    @SerializedName("meta") val meta: MetaResponse
)
