/*
 * Wraps RestResponseMapper's conversion of a paginated users response into the person search
 * result domain model as a one-argument function; the input type matches the paged check-in
 * mappers, only the target differs.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.attendees.PaginatedUsersResponse
import com.quaderel.domain.event.model.PersonsSearchResultDomainModel

internal class PersonSearchResultDomainMapperRef(
    private val mapper: RestResponseMapper
) : Function1<@ParameterName(name = "personSearchResponse") PaginatedUsersResponse, PersonsSearchResultDomainModel> {
    /**
     * Goes through mapToPersonSearchResultDomain, so both call styles agree.
     */
    override fun invoke(personSearchResponse: PaginatedUsersResponse): PersonsSearchResultDomainModel {
        return mapToPersonSearchResultDomain(personSearchResponse)
    }

    fun mapToPersonSearchResultDomain(personSearchResponse: PaginatedUsersResponse):
        PersonsSearchResultDomainModel {
        return mapper.toPersonSearchResultDomain(personSearchResponse)
    }
}
