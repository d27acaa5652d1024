package com.quaderel.domain.unavailability.body

import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.unavailability.model.AvailabilityDomainModel

/**
 * The user's free periods of one day, whose gaps (in timeZone) become the unavailable periods.
 */
data class AvailabilityToUnavailabilityDomainBody(
    val availabilities: List<AvailabilityDomainModel>,
    val day: EventDayDomainModel,
    val timeZone: String
)
