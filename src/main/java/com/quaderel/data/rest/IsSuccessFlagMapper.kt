/*
 * Yields the response's success field as is, so a false reply stays false.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.auth.IsSuccessResponse

import io.reactivex.functions.Function

object IsSuccessFlagMapper : Function<IsSuccessResponse, Boolean> {

    override fun apply(t: IsSuccessResponse): Boolean = t.success
}
