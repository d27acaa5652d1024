/*
 * Wraps a single component id as a request argument.
 */
package com.quaderel.domain.component.body

data class ComponentIdDomainBody(val componentId: Int)
