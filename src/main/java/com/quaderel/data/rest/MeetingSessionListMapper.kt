/*
 * Converts a list of business-matching meeting session responses into database rows as an RxJava
 * Function. The event id is taken from the load request body given at construction.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingSessionDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.businessmatching.MeetingSessionResponse
import com.quaderel.domain.businessmatching.body.LoadBusinessMatchingMeetingSessionsDomainBody as MeetingSessionsDomainBody
import io.reactivex.functions.Function

class MeetingSessionListMapper(private val meetingSessions: MeetingSessionsDomainBody) :
    Function<List<MeetingSessionResponse>, List<BusinessMatchingMeetingSessionDB>> {

    fun mapMeetingSessions(it: List<MeetingSessionResponse>) : List<BusinessMatchingMeetingSessionDB> {
        // An empty input list is handed on as is; only the body's event id is used.
        return RestResponseMapper.instance.toMeetingSessionsDB(it, meetingSessions.eventId)
    }

    override fun apply(it: List<MeetingSessionResponse>) = mapMeetingSessions(it)

}
