/*
 * Tokens from login: an access token, a refresh token and an expiration date as a string.
 */
package com.quaderel.data.rest.model.auth

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("token") val token: String,
    @SerializedName("refreshToken") val refreshToken: String,
    @SerializedName("expirationDate") val expirationDate: String
)
