package com.quaderel.domain.feedwall.body

/**
 * lastThreadId null asks for the first page.
 */
data class LoadFeedWallThreadsDomainBody(
    val eventId: Int,
    val componentId: Int,
    val channelId: Int,
    val lastThreadId: Int?
)
