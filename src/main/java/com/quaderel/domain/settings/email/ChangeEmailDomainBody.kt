package com.quaderel.domain.settings.email

data class ChangeEmailDomainBody(
    val password: String,
    val newEmail: String
)
