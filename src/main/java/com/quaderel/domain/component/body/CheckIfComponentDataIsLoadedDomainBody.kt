/*
 * Wraps one component for a check on whether its data is loaded.
 */
package com.quaderel.domain.component.body

import com.quaderel.domain.component.model.ComponentDomainModel

data class CheckIfComponentDataIsLoadedDomainBody(val component: ComponentDomainModel)
