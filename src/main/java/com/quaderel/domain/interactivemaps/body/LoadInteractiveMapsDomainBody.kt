/*
 * Event and component ids naming which interactive maps to load.
 */
package com.quaderel.domain.interactivemaps.body

data class LoadInteractiveMapsDomainBody(
    val eventId: Int,
    val componentId: Int
)
