/*
 * Yields true for any Retrofit response, whatever its status code or body holds.
 */
package com.quaderel.data.rest

import io.reactivex.functions.Function

import retrofit2.Response

object ResponseCompletionMapper : Function<Response<Unit?>, Boolean> {

    override fun apply(t: Response<Unit?>): Boolean = true
}
