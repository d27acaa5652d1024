/*
 * Email and password credentials sent to log in.
 */
package com.quaderel.data.rest.model.auth

import com.google.gson.annotations.SerializedName

data class LoginRequestBody(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String
)
