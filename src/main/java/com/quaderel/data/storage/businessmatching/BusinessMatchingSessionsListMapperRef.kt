package com.quaderel.data.storage.businessmatching

import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingSessionDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.businessmatching.model.BusinessMatchingSessionDomainModel

class BusinessMatchingSessionsListMapperRef(private val mapper: DataModelMapper) :
    (List<BusinessMatchingMeetingSessionDB>) -> List<BusinessMatchingSessionDomainModel> {

    override fun invoke(sessions: List<BusinessMatchingMeetingSessionDB>): List<BusinessMatchingSessionDomainModel> {
        return toDomainBusinessMatchingSessions(sessions)
    }

    /**
     * Delegates the whole list to the injected DataModelMapper instance.
     */
    fun toDomainBusinessMatchingSessions(sessions: List<BusinessMatchingMeetingSessionDB>): List<BusinessMatchingSessionDomainModel> {
        return mapper.toDomainBusinessMatchingSessions(sessions)
    }
}
