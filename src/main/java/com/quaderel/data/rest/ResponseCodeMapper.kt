package com.quaderel.data.rest

import io.reactivex.functions.Function
import retrofit2.Response

/**
 * Transform [Response] to its status code
 */

internal object ResponseCodeMapper : Function<Response<Unit>, Int> {

    /**
     * Passes on the HTTP status code as is, error codes included; the body is ignored.
     */
    override fun apply(it: Response<Unit>): Int = it.code()

}
