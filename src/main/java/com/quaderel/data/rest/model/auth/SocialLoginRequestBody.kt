package com.quaderel.data.rest.model.auth

import com.google.gson.annotations.SerializedName

/**
 * The access token given by Facebook or LinkedIn.
 */
data class SocialLoginRequestBody(
    @SerializedName("accessToken") val accessToken: String
)
