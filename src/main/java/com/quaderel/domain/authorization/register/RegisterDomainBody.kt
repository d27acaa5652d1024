/*
 * Sign-up data: e-mail, first and last name, and password.
 */
package com.quaderel.domain.authorization.register

data class RegisterDomainBody(
    val email: String,
    val firstName: String,
    val lastName: String,
    val password: String
)
