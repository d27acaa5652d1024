/*
 * Adds the stored token as a "Token" header to outgoing requests once a token exists, refreshing
 * it first when its expiration date has passed. Concurrent refreshes share the holder's atomic
 * flag and lock: one thread calls the token service while the others wait on the lock and then
 * check the expiration date again.
 */
package com.quaderel.data.rest.interceptor.token

import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.repository.storage.AuthorizationRepository
import com.quaderel.domain.token.ExpirationDateChecker
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(
    private val _tokenServiceHolder: TokenServiceHolder,
    private val _authorizationRepository: AuthorizationRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        if (_authorizationRepository.token.isEmpty()) {
            // The user is unlogged, so we continue with the request (does not need a token)
            return chain.proceed(request)
        }

        if (ExpirationDateChecker.hasTokenExpired(_authorizationRepository.expirationDate)) {
            val url = request.url().toString()

            // A URL containing /api/v1/tokens skips the refresh and goes out with the stored token
            // even if it has expired.
            if (!url.contains("/api/v1/tokens")) {
                refreshToken()
            }
        }

        // The token is read after any refresh, so a successful refresh puts the new token on this
        // request.
        val requestBuilder =
            request.newBuilder().header("Token", _authorizationRepository.token)

        return chain.proceed(requestBuilder.build())
    }


    private fun refreshToken() {
        // Only one caller at a time can flip the flag from false to true; it closes the lock so
        // that waiters block until it reopens it.
        if (_tokenServiceHolder.refreshing.compareAndSet(false, true)) {
            _tokenServiceHolder.tokenLock.close()

            try {
                val response = _tokenServiceHolder.tokenService
                    .refreshToken(_authorizationRepository.refreshToken)
                    .execute()

                if (response.isSuccessful) {
                    response.body()?.let { tokens ->
                        _authorizationRepository.refreshToken = tokens.refreshToken
                        _authorizationRepository.token = tokens.token
                        _authorizationRepository.expirationDate = tokens.expirationDate
                    }
                }
            } catch (throwable: Throwable) {
                // Any throwable still reopens the lock, resets the flag and is rethrown, but only
                // invalid_refresh_token in the first error clears the stored tokens.
                if (throwable is RestApiException.RequestException) {
                    if (throwable.errors.first().code == "invalid_refresh_token") {
                        _authorizationRepository.clearTokens()
                    }
                }

                _tokenServiceHolder.tokenLock.open()
                _tokenServiceHolder.refreshing.set(false)

                throw throwable
            }

            _tokenServiceHolder.tokenLock.open()
            _tokenServiceHolder.refreshing.set(false)
        } else {
            // Another thread is refreshing; wait for it before re-checking the expiration date
            if (_tokenServiceHolder.tokenLock.block(10_000L)) {
                // If the date is still past after the wait, for example because the other refresh
                // failed, this thread tries the refresh itself.
                if (ExpirationDateChecker.hasTokenExpired(_authorizationRepository.expirationDate)) {
                    refreshToken()
                }
            } else {
                // When block returns false, the request fails here instead of proceeding.
                throw RestApiException.ServerUnavailableException
            }
        }
    }
}
