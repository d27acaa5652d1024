package com.quaderel.domain.banner.model

import com.quaderel.domain.attachment.AttachmentDomainModel

/**
 * placement is where the banner shows: "top", "bottom" or "popup".
 */
data class BannerDomainModel(
    val id: Int,
    val componentId: Int,
    val eventId: Int,
    val targetComponentId: Int?,
    val order: Int,
    val title: String,
    val placement: String,
    val redirectUrl: String?,
    val image: AttachmentDomainModel?
)
