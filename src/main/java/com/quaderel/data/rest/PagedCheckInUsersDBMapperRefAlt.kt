/*
 * Exposes RestResponseMapper's conversion of a paginated users response into the paged check-in
 * users database model as a one-argument function, with no added logic.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.checkin.PagedCheckInUsersDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.attendees.PaginatedUsersResponse

internal class PagedCheckInUsersDBMapperRefAlt(
    private val mapper: RestResponseMapper
) : Function1<@ParameterName(name = "response") PaginatedUsersResponse, PagedCheckInUsersDB> {
    /**
     * Delegates to mapToPagedCheckInUsersDB, so function-style and direct calls match.
     */
    override fun invoke(response: PaginatedUsersResponse): PagedCheckInUsersDB {
        return mapToPagedCheckInUsersDB(response)
    }

    fun mapToPagedCheckInUsersDB(response: PaginatedUsersResponse): PagedCheckInUsersDB {
        return mapper.toPagedCheckInUsersDB(response)
    }
}
