package com.quaderel.data.storage.businessmatching

import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingWithUsersDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel

class BusinessMatchingMeetingsListMapperRefAlt(private val mapper: DataModelMapper) :
    (List<BusinessMatchingMeetingWithUsersDB>) -> List<BusinessMatchingMeetingDomainModel> {

    override fun invoke(meetingsWithUsersDB: List<BusinessMatchingMeetingWithUsersDB>): List<BusinessMatchingMeetingDomainModel> {
        return toDomainBusinessMatchingMeetings(meetingsWithUsersDB)
    }

    /**
     * Delegates entirely to the DataModelMapper given at construction, so results depend only on
     * that instance.
     */
    fun toDomainBusinessMatchingMeetings(meetingsWithUsersDB: List<BusinessMatchingMeetingWithUsersDB>): List<BusinessMatchingMeetingDomainModel> {
        return mapper.toDomainBusinessMatchingMeetings(meetingsWithUsersDB)
    }
}
