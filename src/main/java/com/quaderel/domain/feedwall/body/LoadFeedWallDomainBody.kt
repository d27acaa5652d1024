/*
 * Event and component ids for loading a feed wall.
 */
package com.quaderel.domain.feedwall.body

data class LoadFeedWallDomainBody(
    val eventId: Int,
    val componentId: Int
)
