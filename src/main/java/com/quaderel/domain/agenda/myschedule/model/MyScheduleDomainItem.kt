/*
 * Puts agenda sessions and business-matching meetings under one schedule item type, each exposing
 * a startTimestamp taken from its wrapped model.
 */
package com.quaderel.domain.agenda.myschedule.model

import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel

sealed class MyScheduleDomainItem(
    val startTimestamp: Long
) {

    data class AgendaSession(
        val agendaSession: AgendaSessionDomainModel
    ) : MyScheduleDomainItem(
        startTimestamp = agendaSession.startTimestamp
    )

    data class BusinessMatchingMeeting(
        val businessMatchingMeeting: BusinessMatchingMeetingDomainModel
    ) : MyScheduleDomainItem(
        startTimestamp = businessMatchingMeeting.startTimestamp!!
    )

}
