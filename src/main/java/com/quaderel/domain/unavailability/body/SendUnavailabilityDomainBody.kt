/*
 * Request body carrying an event id and the unavailable periods to send.
 */
package com.quaderel.domain.unavailability.body

import com.quaderel.domain.unavailability.model.UnavailabilityDomainModel

data class SendUnavailabilityDomainBody(
    val eventId: Int,
    val unavailabilities: List<UnavailabilityDomainModel>
)
