/*
 * Event and component ids used when loading a component's banners into storage.
 */
package com.quaderel.domain.banner.body

data class LoadBannersDomainBody(
    val eventId: Int,
    val componentId: Int
)
