/*
 * Turns a paginated users response into a list of user domain models, reading only its users.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.attendees.PaginatedUsersResponse
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.functions.Function

/**
 * Transform [PaginatedUsersResponse] to a list of [UserDomainModel]
 */

internal object PaginatedUsersMapper2 : Function<PaginatedUsersResponse, List<UserDomainModel>> {

    /**
     * Running inside the shared mapper's scope lets each user be converted through its domain
     * conversion.
     */
    override fun apply(it: PaginatedUsersResponse): List<UserDomainModel> = RestResponseMapper.run {
        // One model per user in the same order; no users gives an empty list.
        it.users.map { this.toUserDomain(it) }
    }

}
