/*
 * Maps an is-success response to a Boolean without reading any of its fields.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.auth.IsSuccessResponse
import io.reactivex.functions.Function

/**
 * Transform [IsSuccessResponse] to Boolean
 */

internal object IsSuccessPassThrough : Function<IsSuccessResponse, Boolean> {

    /**
     * Returns true for every response, the same result as IsSuccessAlwaysTrue.
     */
    override fun apply(it: IsSuccessResponse): Boolean = true

}
