/*
 * Retrofit interface that exchanges a LinkedIn authorization code for an access token, emitted
 * once as a Single.
 */
package com.quaderel.data.rest.service

import com.quaderel.data.rest.model.authorization.LinkedInAccessTokenResponse
import io.reactivex.Single
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface LinkedInService {

    /**
     * The grant type, client and redirect values are fixed in the path, the code is appended as a
     * query parameter, and Content-Type defaults to form-encoded.
     */
    @POST("accessToken?grant_type=authorization_code&client_id=YOUR_LINKEDIN_CLIENT_ID&redirect_uri=https://events.example/linkedin_callback&client_secret=YOUR_LINKEDIN_CLIENT_SECRET")
    fun getLinkedInAccessToken(
        @Query("code") authorizationToken: String,
        @Header("Content-Type") content_type: String = "application/x-www-form-urlencoded"
    ): Single<LinkedInAccessTokenResponse>

}
