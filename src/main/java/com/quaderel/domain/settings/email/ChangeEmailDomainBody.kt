package com.quaderel.domain.settings.email

data class ChangeEmailDomainBody(
    val newEmail: String,
    val password: String
)

/** The settings screen's name for the change-e-mail body (new e-mail, password). */
typealias ChangeEmailParams = ChangeEmailDomainBody
