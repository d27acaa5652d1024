/*
 * Maps an is-success response to the success flag it carries, as an RxJava function.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.auth.IsSuccessResponse
import io.reactivex.functions.Function

/**
 * Transform [IsSuccessResponse] to Boolean
 */

internal object IsSuccessExtractor : Function<IsSuccessResponse, Boolean> {

    /**
     * Unlike the always-true mappers, a false flag here yields false downstream.
     */
    override fun apply(it: IsSuccessResponse): Boolean = it.success

}
