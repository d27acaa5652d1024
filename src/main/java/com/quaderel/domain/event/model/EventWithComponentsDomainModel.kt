/*
 * Pairs a stored event with its components, which may be null.
 */
package com.quaderel.domain.event.model

import com.quaderel.domain.component.model.ComponentDomainModel

data class EventWithComponentsDomainModel(
    val event: EventDomainModel,
    val components: List<ComponentDomainModel>?
)
