/*
 * Sign-up data made of email, first name, last name and password, all required non-null strings.
 */
package com.quaderel.data.rest.model.auth

import com.google.gson.annotations.SerializedName

data class RegisterRequestBody(
    @SerializedName("email") val email: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("password") val password: String
)
