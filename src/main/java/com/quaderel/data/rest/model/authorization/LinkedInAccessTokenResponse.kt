package com.quaderel.data.rest.model.authorization

import com.google.gson.annotations.SerializedName

/**
 * LinkedIn's OAuth token endpoint names the field access_token.
 */
data class LinkedInAccessTokenResponse(
    @SerializedName("access_token") val accessToken: String
)
