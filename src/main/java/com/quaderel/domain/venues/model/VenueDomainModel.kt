package com.quaderel.domain.venues.model

import com.quaderel.domain.attachment.AttachmentDomainModel

data class VenueDomainModel(
    val id: Int,
    val categoryId: Int,
    val name: String,
    val websiteUrl: String?,
    val address: String?,
    val latitude: Double?,
    val longitude: Double?,
    val description: String?,
    val headerImage: AttachmentDomainModel?
)
