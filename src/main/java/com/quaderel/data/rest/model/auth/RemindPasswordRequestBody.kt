/*
 * Names, by email, the account for which a password reminder is requested.
 */
package com.quaderel.data.rest.model.auth

import com.google.gson.annotations.SerializedName

data class RemindPasswordRequestBody(
    @SerializedName("email") val email: String
)
