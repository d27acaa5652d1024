package com.quaderel.app.ui.event.agenda.myschedule

import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel

/**
 * A row of my schedule: a date header, an attended session, or an accepted meeting (with its time
 * range already formatted in the event's timezone).
 */
sealed class MyScheduleListItem {
    data class DateHeader(val date: String) : MyScheduleListItem()
    data class Session(val agendaSession: AgendaSessionDomainModel) : MyScheduleListItem()
    data class BusinessMatching(
        val businessMatchingMeeting: BusinessMatchingMeetingDomainModel,
        val currentUserId: String,
        val formattedDate: String?
    ) : MyScheduleListItem()
}
