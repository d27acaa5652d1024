/*
 * Calls the same mapper method as toPersonSearchResultDomain, so for one response and mapper both
 * functions return the mapper's result.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.attendees.PaginatedUsersResponse
import com.quaderel.domain.event.model.PersonsSearchResultDomainModel

internal fun PaginatedUsersResponse.toPersonSearchResultDomain2(mapper: RestResponseMapper): PersonsSearchResultDomainModel {
    return mapper.toPersonSearchResultDomain(this)
}
