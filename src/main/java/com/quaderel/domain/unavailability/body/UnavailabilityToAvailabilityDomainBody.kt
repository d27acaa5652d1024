package com.quaderel.domain.unavailability.body

import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.unavailability.model.AvailabilityDomainModel

/**
 * The user's unavailable periods of one day, to be cut out of the whole day.
 */
data class UnavailabilityToAvailabilityDomainBody(
    val day: EventDayDomainModel,
    val timeZone: String,
    val unavailabilities: List<AvailabilityDomainModel>
)
