/*
 * Maps each Retrofit response with a Unit body to true, ignoring status and body.
 */
package com.quaderel.data.rest

import io.reactivex.functions.Function

import retrofit2.Response

object ResponseVoidMapper : Function<Response<Unit?>, Boolean> {

    override fun apply(t: Response<Unit?>): Boolean = true
}
