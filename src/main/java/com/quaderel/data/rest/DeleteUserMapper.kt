/*
 * Yields true for every user-deletion response without reading any of its fields.
 */
package com.quaderel.data.rest

import com.quaderel.data.rest.model.user.DeleteUserResponse

import io.reactivex.functions.Function

object DeleteUserMapper : Function<DeleteUserResponse, Boolean> {

    override fun apply(t: DeleteUserResponse): Boolean = true
}
