package com.quaderel.data.rest

import io.reactivex.functions.Function
import retrofit2.Response

/**
 * Maps any [Response] to true
 */

internal object ResponseObjectFilter : Function<Response<Any>, Boolean> {

    /**
     * Any Response, whatever its body type or status code, maps to true.
     */
    override fun apply(it: Response<Any>): Boolean = true

}
