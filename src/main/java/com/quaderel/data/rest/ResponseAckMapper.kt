/*
 * Maps any Retrofit response to true without looking at its status code or body.
 */
package com.quaderel.data.rest

import io.reactivex.functions.Function

import retrofit2.Response

object ResponseAckMapper : Function<Response<Unit?>, Boolean> {

    override fun apply(t: Response<Unit?>): Boolean = true
}
