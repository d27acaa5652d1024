/*
 * Maps a Retrofit response with a Unit body to a Boolean for RxJava chains; the response is never
 * inspected, so the result is always true.
 */
package com.quaderel.data.rest

import io.reactivex.functions.Function
import retrofit2.Response

class ResponseFilterA : Function<Response<kotlin.Unit>, Boolean> {

    companion object {
        val instance = ResponseFilterA()
    }

    fun isResponseOk(it: Response<kotlin.Unit>) : Boolean {
        return true
    }

    override fun apply(it: Response<kotlin.Unit>) = isResponseOk(it)

}
