/*
 * Wraps a list of components as the default-component load's argument.
 */
package com.quaderel.domain.component.body

import com.quaderel.domain.component.model.ComponentDomainModel

data class LoadDefaultComponentDomainBody(val components: List<ComponentDomainModel>)
