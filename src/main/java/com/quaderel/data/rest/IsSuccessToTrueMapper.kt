/*
 * Yields true for every IsSuccessResponse without reading its success field.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.auth.IsSuccessResponse

import io.reactivex.functions.Function

object IsSuccessToTrueMapper : Function<IsSuccessResponse, Boolean> {

    override fun apply(t: IsSuccessResponse): Boolean = true
}
