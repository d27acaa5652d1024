/*
 * Wraps RestResponseMapper's conversion of a paginated users response into the paged check-in
 * users database model as a one-argument function, forwarding the whole page in one call.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.checkin.PagedCheckInUsersDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.attendees.PaginatedUsersResponse

internal class PagedCheckInUsersDBMapperRef(
    private val mapper: RestResponseMapper
) : Function1<@ParameterName(name = "response") PaginatedUsersResponse, PagedCheckInUsersDB> {
    /**
     * Runs through mapToPagedCheckInUsersDB, so both entry points return the same result.
     */
    override fun invoke(response: PaginatedUsersResponse): PagedCheckInUsersDB {
        return mapToPagedCheckInUsersDB(response)
    }

    fun mapToPagedCheckInUsersDB(response: PaginatedUsersResponse): PagedCheckInUsersDB {
        return mapper.toPagedCheckInUsersDB(response)
    }
}
