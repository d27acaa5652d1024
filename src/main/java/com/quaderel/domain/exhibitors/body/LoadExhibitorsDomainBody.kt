/*
 * Event and component ids for loading a component's exhibitors.
 */
package com.quaderel.domain.exhibitors.body

data class LoadExhibitorsDomainBody(
    val eventId: Int,
    val componentId: Int
)
