package com.quaderel.domain.banner.body

/**
 * bannerFrequency: a banner shows every that many times the check is made.
 */
data class ShouldShowBannerDomainBody(
    val eventId: Int,
    val bannerFrequency: Int
)
