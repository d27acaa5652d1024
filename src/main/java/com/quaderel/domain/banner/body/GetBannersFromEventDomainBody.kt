/*
 * Event id for reading that event's stored banners.
 */
package com.quaderel.domain.banner.body

data class GetBannersFromEventDomainBody(val eventId: Int)
