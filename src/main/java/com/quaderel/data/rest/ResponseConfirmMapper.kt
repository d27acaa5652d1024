/*
 * Turns every Retrofit response into true; neither status code nor body is read.
 */
package com.quaderel.data.rest

import io.reactivex.functions.Function

import retrofit2.Response

object ResponseConfirmMapper : Function<Response<Unit?>, Boolean> {

    override fun apply(t: Response<Unit?>): Boolean = true
}
