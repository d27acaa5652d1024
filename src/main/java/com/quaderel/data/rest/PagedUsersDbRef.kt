/*
 * Turns a paginated users response into its paged database model by forwarding the receiver to the
 * supplied mapper.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.user.PagedUsersDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.attendees.PaginatedUsersResponse

internal fun PaginatedUsersResponse.toPagedUsersDB(mapper: RestResponseMapper): PagedUsersDB {
    return mapper.toPagedUsersDB(this)
}
