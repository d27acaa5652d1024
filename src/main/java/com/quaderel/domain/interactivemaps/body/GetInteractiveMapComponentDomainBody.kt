/*
 * Identifies the interactive map component to fetch by integer id.
 */
package com.quaderel.domain.interactivemaps.body

data class GetInteractiveMapComponentDomainBody(val componentId: Int)
