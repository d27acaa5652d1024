/*
 * Pairs an event id and a component id in one request value.
 */
package com.quaderel.domain.resources.body

data class LoadResourcesDomainBody(
    val eventId: Int,
    val componentId: Int
)
