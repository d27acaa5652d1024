package com.quaderel.domain.agenda.myschedule.model

import com.quaderel.domain.agenda.EventDayDomainModel

/**
 * One day of the user's schedule: the sessions they attend and their accepted meetings.
 */
data class MyScheduleDomainModel(
    val day: EventDayDomainModel,
    val items: List<MyScheduleDomainItem>
)
