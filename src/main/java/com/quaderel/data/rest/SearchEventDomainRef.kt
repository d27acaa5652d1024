/*
 * Converts an event search response into its domain model. The mapper passed in does the
 * conversion, and its result is returned.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.event.SearchEventsResponse
import com.quaderel.domain.event.model.EventSearchDomainModel

internal fun SearchEventsResponse.toSearchEventDomain(mapper: RestResponseMapper): EventSearchDomainModel {
    return mapper.toSearchEventDomain(this)
}
