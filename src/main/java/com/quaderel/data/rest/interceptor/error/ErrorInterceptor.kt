/*
 * Converts failed HTTP exchanges into RestApiException subtypes. intercept proceeds with the
 * request and, for any non-2xx response, parses the body's JSON error list, maps it to domain
 * errors and chooses an exception by status code and first error key. The event id from the path
 * is attached for access-code failures. Any other exception raised while proceeding or mapping,
 * including the IllegalStateExceptions returned for a missing or empty body and JSON parse
 * failures, becomes NoInternetException when the ConnectionChecker reports offline, otherwise
 * ServerUnavailableException.
 */
package com.quaderel.data.rest.interceptor.error

import com.google.gson.GsonBuilder
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.exceptions.RestErrorDomainModel
import com.quaderel.domain.offline.ConnectionChecker
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.nio.charset.Charset

class ErrorInterceptor(
    private val _connectionChecker: ConnectionChecker
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = try {
        val request = chain.request()
        val response: Response = chain.proceed(request)
        // isSuccessful covers only 200–299, so a 3xx response that reaches this point is also
        // treated as an error.
        if (!response.isSuccessful) {
            val url = chain.request().url().encodedPath()
            val eventId = getEventIdFromUrlIfExists(url)
            throw toRestApiException(response.code(), response.body(), eventId)
        }
        response
    } catch (thr: Exception) {
        if (thr is RestApiException) throw thr // the HTTP errors mapped above pass unchanged
        if (_connectionChecker.isOffline()) {
            throw RestApiException.NoInternetException
        } else {
            throw RestApiException.ServerUnavailableException
        }
    }

    private fun toRestApiException(
        code: Int,
        responseBody: ResponseBody?,
        eventId: Int?
    ): Throwable {
        if (responseBody == null) {
            return IllegalStateException("Response body is null")
        }
        val source = responseBody.source()
        // Buffers the entire body. Reading from a clone leaves the source buffer unconsumed.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer
        var charset: Charset = Charsets.UTF_8
        val contentType = responseBody.contentType()
        if (contentType != null) {
            // With the UTF-8 default supplied, a content type that names no charset yields UTF-8.
            charset = contentType.charset(charset)!!
        }
        val responseString = buffer.clone().readString(charset)

        if (responseString.isNotEmpty()) {
            // If the errors list is empty, first() in getThrowable throws for 401 and 403, and
            // intercept's catch turns that into the offline or server-unavailable exception.
            val errorMessages = GsonBuilder().create().fromJson(
                responseString,
                ErrorResponseRestModel::class.java
            ).errors

            val restErrors = errorMessages.map {
                RestResponseMapper.instance.toRestErrorDomainModel(it)
            }

            return getThrowable(code, eventId, restErrors)
        }

        return IllegalStateException("Error message is empty")
    }

    private fun getThrowable(
        code: Int,
        eventId: Int?,
        restErrors: List<RestErrorDomainModel>
    ): Throwable = when (code) {
        // Only the first error's message is carried.
        HTTP_STATUS_401 -> {
            RestApiException.NotAuthenticatedException(restErrors.first().message)
        }
        // A 500 ignores the parsed errors, while other 5xx codes fall through to RequestException.
        HTTP_STATUS_500 -> {
            RestApiException.ServerUnavailableException
        }
        HTTP_STATUS_403 -> {
            // A 403 is split by the first error's key, and only the access-code keys carry the
            // event id.
            when (restErrors.first().key) {
                "user_access.access_code_missing", "user_access.access_code_invalid" -> {
                    RestApiException.AccessCodeInvalid(eventId)
                }
                "user_access.you_dont_have_access_for_component" -> {
                    RestApiException.NotFoundException(restErrors)
                }
                "not_authorized_with_whitelist" -> {
                    RestApiException.WhiteListException(restErrors)
                }
                else -> {
                    RestApiException.NotAuthorizedException(restErrors)
                }
            }
        }
        HTTP_STATUS_404 -> {
            RestApiException.NotFoundException(restErrors)
        }
        else -> {
            RestApiException.RequestException(restErrors)
        }
    }

    /**
     * Uses the same rule as HeaderInterceptor: the integer segment after the first "events", or
     * null.
     */
    private fun getEventIdFromUrlIfExists(url: String): Int? {
        val strings = url.split("/")
        val size = strings.size - 1
        for (i in 0 until size) {
            if (strings[i] == "events") {
                return strings[i + 1].toIntOrNull()
            }
        }
        return null
    }

    private companion object {
        private const val HTTP_STATUS_401 = 401
        private const val HTTP_STATUS_403 = 403
        private const val HTTP_STATUS_404 = 404
        private const val HTTP_STATUS_500 = 500
    }
}
