package com.quaderel.domain.unavailability.body

import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.unavailability.model.UnavailabilityDomainModel

/**
 * The user's unavailable periods of one day, to be cut out of the whole day (in timeZone).
 */
data class UnavailabilityToAvailabilityDomainBody(
    val unavailabilities: List<UnavailabilityDomainModel>,
    val day: EventDayDomainModel,
    val timeZone: String
)
