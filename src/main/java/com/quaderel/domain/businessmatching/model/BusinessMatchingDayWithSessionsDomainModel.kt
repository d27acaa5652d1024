/*
 * One event day with its sessions, as both session use cases return.
 */
package com.quaderel.domain.businessmatching.model

import com.quaderel.domain.agenda.EventDayDomainModel

data class BusinessMatchingDayWithSessionsDomainModel(
    val day: EventDayDomainModel,
    val sessions: List<BusinessMatchingSessionDomainModel>
)
