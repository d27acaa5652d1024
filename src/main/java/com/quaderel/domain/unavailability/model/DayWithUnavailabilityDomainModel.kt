/*
 * Pairs an event day with the unavailable periods stored for it.
 */
package com.quaderel.domain.unavailability.model

import com.quaderel.domain.agenda.EventDayDomainModel

data class DayWithUnavailabilityDomainModel(
    val day: EventDayDomainModel,
    val unavailabilities: List<UnavailabilityDomainModel>
)
