/*
 * Adds identifying headers to every outgoing OkHttp request and, for requests aimed at an event,
 * attaches that event's stored access code. intercept copies the original request, sets device,
 * app, language and user-agent headers, and asks for JSON unless the URL mentions attachments. If
 * the caller set no AccessCode, it reads the event id from the path, fetches the code from storage
 * and adds it, then hands the rebuilt request to the chain.
 */
package com.quaderel.data.rest.factories

import com.quaderel.data.rest.model.AppIdRestModel
import com.quaderel.data.rest.model.DeviceIdRestModel
import com.quaderel.domain.repository.storage.StorageRepository
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.Locale

class HeaderInterceptor(
    private val _storageRepository: StorageRepository,
    private val _deviceId: DeviceIdRestModel,
    private val _appId: AppIdRestModel
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // header() replaces any same-named header the caller set, so these four values override
        // the caller's, while method and body are carried over unchanged.
        var requestBuilder: Request.Builder = originalRequest.newBuilder()
            .header("DeviceId", _deviceId.value)
            .header("AppId", _appId.value)
            .header("Accept-Language", Locale.getDefault().toLanguageTag())
            .header(
                "User-Agent",
                "Android/release/4.6.6"
            )
            .method(originalRequest.method(), originalRequest.body())

        // Attachment downloads must not be forced to JSON
        val shouldNotAddContentTypeHeader = originalRequest.url().toString()
            .contains("attachments")
        if (shouldNotAddContentTypeHeader.not()) {
            requestBuilder = requestBuilder.header("Accept", "application/json")
        }

        // A caller-supplied AccessCode is kept as is and storage is not consulted.
        if (originalRequest.header("AccessCode") == null) {
            val url = originalRequest.url().encodedPath()
            val eventId = getEventIdFromUrlIfExists(url)
            eventId?.let {
                // When storage has no code for the event, the request goes out without an
                // AccessCode header.
                _storageRepository.getAccessCodeForEvent(it)?.let { accessCode ->
                    requestBuilder = requestBuilder.header("AccessCode", accessCode)
                }
            }
        }

        return chain.proceed(requestBuilder.build())
    }

    /**
     * Takes the segment after the first "events": "/api/events/42/x" splits to ["", "api",
     * "events", "42", "x"] and gives 42, "/events/abc" gives null, and a last "events" segment is
     * never checked, so i + 1 stays in range.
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
}
