/*
 * Maps a paginated users response to a person search domain result. The extension adds no logic
 * beyond calling the given mapper.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.attendees.PaginatedUsersResponse
import com.quaderel.domain.event.model.PersonsSearchResultDomainModel

internal fun PaginatedUsersResponse.toPersonSearchResultDomain(mapper: RestResponseMapper): PersonsSearchResultDomainModel {
    return mapper.toPersonSearchResultDomain(this)
}
