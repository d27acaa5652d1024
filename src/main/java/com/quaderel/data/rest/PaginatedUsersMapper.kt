/*
 * Extracts the users of a paginated users response as domain models, converting each through the
 * shared RestResponseMapper; a shared stateless instance lives in the companion.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.attendees.PaginatedUsersResponse
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.functions.Function

class PaginatedUsersMapper : Function<PaginatedUsersResponse, List<UserDomainModel>> {

    companion object {
        val instance = PaginatedUsersMapper()
    }

    fun mapUsers(it: PaginatedUsersResponse) : List<UserDomainModel> {
        // This keeps response order and count; only the users list is read.
        return it.users.map { RestResponseMapper.instance.toUserDomain(it) }
    }

    override fun apply(it: PaginatedUsersResponse) = mapUsers(it)

}
