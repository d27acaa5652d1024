/*
 * One event day with its meetings; BusinessMatchingOrganisationUseCase streams lists of these.
 */
package com.quaderel.domain.businessmatching.model

import com.quaderel.domain.agenda.EventDayDomainModel

data class BusinessMatchingDayWithMeetingsDomainModel(
    val day: EventDayDomainModel,
    val meetings: List<BusinessMatchingMeetingDomainModel>
)
