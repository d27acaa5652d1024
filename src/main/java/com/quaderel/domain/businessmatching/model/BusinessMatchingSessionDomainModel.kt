package com.quaderel.domain.businessmatching.model

import com.quaderel.domain.agenda.EventDayDomainModel

/**
 * A period in which meetings can be booked, cut into slots of timePeriod minutes.
 */
data class BusinessMatchingSessionDomainModel(
    val id: Int,
    val componentId: Int,
    val title: String,
    val startTimestamp: Long,
    val endTimestamp: Long,
    val timePeriod: Int,
    val order: Int,
    val places: List<BusinessMatchingPlaceTagDomainModel>,
    val day: EventDayDomainModel
)
