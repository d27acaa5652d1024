/*
 * Sends the current password with the new one twice; this type passes the confirmation through as
 * given and does not compare it.
 */
package com.quaderel.data.rest.model.auth

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequestBody(
    @SerializedName("currentPassword") val currentPassword: String,
    @SerializedName("newPassword") val newPassword: String,
    @SerializedName("newPasswordConfirmation") val newPasswordConfirmation: String
)
