package com.quaderel.domain.repository.storage

/**
 * Holds the session tokens. An empty token means nobody is signed in.
 */
interface AuthorizationRepository {

    var token: String

    var refreshToken: String

    var expirationDate: String

    fun isAuthorized(): Boolean

    fun clearTokens()
}
