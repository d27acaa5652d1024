package com.quaderel.data.rest

import io.reactivex.functions.Function
import retrofit2.Response

/**
 * Maps any [Response] to true
 */

internal object ResponseSuccessFilter : Function<Response<Unit>, Boolean> {

    /**
     * Every Response maps to true, even one with an error status code.
     */
    override fun apply(it: Response<Unit>): Boolean = true

}
