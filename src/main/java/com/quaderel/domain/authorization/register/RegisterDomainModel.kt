/*
 * Has the same three String fields as LoginDomainModel, but as a separate type it never equals a
 * login result.
 */
package com.quaderel.domain.authorization.register

data class RegisterDomainModel(
    val token: String,
    val refreshToken: String,
    val expirationDate: String
)
