package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.event.InitResponse
import com.quaderel.domain.event.model.EventListDomainModel

/**
 * Maps [InitResponse] by using [RestResponseMapper].
 *
 * @property mapper does the mapping.
 */
class EventsDomainMapping(
    private val mapper: RestResponseMapper
) : (List<InitResponse>) -> List<EventListDomainModel> {

    /**
     * Unlike the database mappings, this produces domain models directly from the responses.
     */
    override fun invoke(
        eventsListResponse: List<InitResponse>
    ): List<EventListDomainModel> = mapEventsDomain(eventsListResponse)

    /**
     * Maps a list of [InitResponse] into [EventListDomainModel].
     * @param eventsListResponse contains the events.
     * @return a list of [EventListDomainModel].
     */
    fun mapEventsDomain(
        eventsListResponse: List<InitResponse>
    ): List<EventListDomainModel> {
        // Each InitResponse is handed over as is, and the mapper decides how many
        // EventListDomainModel entries result.
        return mapper.toEventsDomain(eventsListResponse)
    }
}
