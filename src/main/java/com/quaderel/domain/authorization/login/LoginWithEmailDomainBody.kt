/*
 * E-mail and password credentials for a login request.
 */
package com.quaderel.domain.authorization.login

data class LoginWithEmailDomainBody(
    val email: String,
    val password: String
)
