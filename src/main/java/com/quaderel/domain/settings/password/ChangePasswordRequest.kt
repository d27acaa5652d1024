/*
 * Three password strings; the type itself does no matching or validation.
 */
package com.quaderel.domain.settings.password

data class ChangePasswordRequest(
    val currentPassword: String,
    val newPassword: String,
    val newPasswordConfirmation: String
)
