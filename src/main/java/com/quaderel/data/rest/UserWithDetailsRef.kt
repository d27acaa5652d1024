/*
 * Builds a user database model with details from a user response by passing the receiver to the
 * mapper and returning its result.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.user.UserWithUserDetailsDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.user.UserResponse

internal fun UserResponse.toUserWithDetails(mapper: RestResponseMapper): UserWithUserDetailsDB {
    return mapper.toUserWithDetails(this)
}
