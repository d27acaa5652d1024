/*
 * Returned after sign-up, with the same token, refresh token and expiration fields as
 * LoginResponse.
 */
package com.quaderel.data.rest.model.auth

import com.google.gson.annotations.SerializedName

data class RegisterResponse(
    @SerializedName("token") val token: String,
    @SerializedName("refreshToken") val refreshToken: String,
    @SerializedName("expirationDate") val expirationDate: String
)
