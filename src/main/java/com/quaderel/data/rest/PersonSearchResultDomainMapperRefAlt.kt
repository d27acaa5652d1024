/*
 * Presents RestResponseMapper's conversion of a paginated users response into the person search
 * result domain model as a one-argument function, taking the same input type as the paged check-in
 * mappers.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.attendees.PaginatedUsersResponse
import com.quaderel.domain.event.model.PersonsSearchResultDomainModel

internal class PersonSearchResultDomainMapperRefAlt(
    private val mapper: RestResponseMapper
) : Function1<@ParameterName(name = "personSearchResponse") PaginatedUsersResponse, PersonsSearchResultDomainModel> {
    /**
     * Routes through mapToPersonSearchResultDomain, so both entry points give one result.
     */
    override fun invoke(personSearchResponse: PaginatedUsersResponse): PersonsSearchResultDomainModel {
        return mapToPersonSearchResultDomain(personSearchResponse)
    }

    fun mapToPersonSearchResultDomain(personSearchResponse: PaginatedUsersResponse):
        PersonsSearchResultDomainModel {
        return mapper.toPersonSearchResultDomain(personSearchResponse)
    }
}
