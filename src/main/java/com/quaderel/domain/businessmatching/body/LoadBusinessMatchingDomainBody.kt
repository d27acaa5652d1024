/*
 * Wraps a whole component model for loading its business-matching data.
 */
package com.quaderel.domain.businessmatching.body

import com.quaderel.domain.component.model.ComponentDomainModel

data class LoadBusinessMatchingDomainBody(val component: ComponentDomainModel)
