package com.quaderel.domain.unavailability.model

import com.quaderel.domain.agenda.EventDayDomainModel

/**
 * A free period of a day; start and end are epoch millis.
 */
data class AvailabilityDomainModel(
    val day: EventDayDomainModel,
    val start: Long,
    val end: Long
)
