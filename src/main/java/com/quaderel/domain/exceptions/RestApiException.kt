package com.quaderel.domain.exceptions

import java.io.IOException

/**
 * A failed call to the app's server, by cause. An IOException, so it travels through OkHttp's
 * interceptor chain to the caller's onError.
 */
sealed class RestApiException(message: String? = null) : IOException(message) {

    object NoInternetException : RestApiException()

    object ServerUnavailableException : RestApiException()

    class NotAuthenticatedException(message: String) : RestApiException(message)

    /**
     * The event (when the path named one) needs an access code, or the one sent was wrong.
     */
    class AccessCodeInvalid(val eventId: Int?) : RestApiException()

    class NotAuthorizedException(val errors: List<RestErrorDomainModel>) : RestApiException()

    class NotFoundException(val errors: List<RestErrorDomainModel>) : RestApiException()

    class WhiteListException(val errors: List<RestErrorDomainModel>) : RestApiException()

    class RequestException(val errors: List<RestErrorDomainModel>) : RestApiException()
}
