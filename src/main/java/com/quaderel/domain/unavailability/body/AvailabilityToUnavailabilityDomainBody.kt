package com.quaderel.domain.unavailability.body

import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.unavailability.model.AvailabilityDomainModel

/**
 * The user's free periods of one day, whose gaps become the unavailable periods.
 */
data class AvailabilityToUnavailabilityDomainBody(
    val day: EventDayDomainModel,
    val timeZone: String,
    val availabilities: List<AvailabilityDomainModel>
)
