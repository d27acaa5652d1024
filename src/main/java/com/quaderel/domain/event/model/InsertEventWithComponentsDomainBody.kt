/*
 * Pairs an event with its non-null component list in one insert body.
 */
package com.quaderel.domain.event.model

import com.quaderel.domain.component.model.ComponentDomainModel

data class InsertEventWithComponentsDomainBody(
    val event: EventDomainModel,
    val components: List<ComponentDomainModel>
)
