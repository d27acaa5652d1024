/*
 * Maps a paginated users response to a PagedUsersDB by delegating to the RestResponseMapper.
 * Calling the instance as a function and calling map run the same path.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.user.PagedUsersDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.attendees.PaginatedUsersResponse

class ToPagedUsersDBFunction(
    private val mapper: RestResponseMapper
) : (PaginatedUsersResponse) -> PagedUsersDB {

    override fun invoke(response: PaginatedUsersResponse): PagedUsersDB = map(response)

    fun map(response: PaginatedUsersResponse): PagedUsersDB =
        mapper.toPagedUsersDB(response)
}
