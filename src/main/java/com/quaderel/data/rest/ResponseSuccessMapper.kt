/*
 * Returns true for each Retrofit response without checking its status code or body.
 */
package com.quaderel.data.rest

import io.reactivex.functions.Function

import retrofit2.Response

object ResponseSuccessMapper : Function<Response<Unit?>, Boolean> {

    override fun apply(t: Response<Unit?>): Boolean = true
}
