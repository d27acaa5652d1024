/*
 * Login result: access token, refresh token and expiry, with the expiry kept as a String.
 */
package com.quaderel.domain.authorization.login

data class LoginDomainModel(
    val token: String,
    val refreshToken: String,
    val expirationDate: String
)
