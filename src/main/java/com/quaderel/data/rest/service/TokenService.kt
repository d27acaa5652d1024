/*
 * Retrofit call that sends the refresh token as a query on PUT tokens; the interceptor runs it
 * synchronously.
 */
package com.quaderel.data.rest.service

import com.quaderel.data.rest.model.auth.TokenResponse
import retrofit2.Call
import retrofit2.http.PUT
import retrofit2.http.Query

interface TokenService {

    @PUT("tokens")
    fun refreshToken(@Query("refresh_token") token: String): Call<TokenResponse>

}
