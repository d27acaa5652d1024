/*
 * Binds a RestResponseMapper so that toUserWithDetails can be used as a function from UserResponse
 * to UserWithUserDetailsDB; the descriptor string records that JVM signature for the reference.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.user.UserWithUserDetailsDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.user.UserResponse
import kotlin.jvm.internal.FunctionReference

/** @suppress */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ToUserWithDetailsRef(private val receiver: RestResponseMapper) : (UserResponse) -> UserWithUserDetailsDB, FunctionReference(1, receiver, RestResponseMapper::class.java, "toUserWithDetails", "toUserWithDetails(Lcom/quaderel/data/rest/model/user/UserResponse;)Lcom/quaderel/data/database/model/user/UserWithUserDetailsDB;", 0) {

    /**
     * Forwards the UserResponse to toUserWithDetails and returns what that method builds.
     */
    override fun invoke(p1: UserResponse): UserWithUserDetailsDB = (receiver as RestResponseMapper).toUserWithDetails(p1)
}
