package com.quaderel.domain.partners.model

import com.quaderel.domain.attachment.AttachmentDomainModel

data class PartnerDomainModel(
    val id: Int,
    val categoryId: Int,
    val name: String?,
    val subname: String?,
    val description: String?,
    val email: String?,
    val phone: String?,
    val www: String?,
    val picture: AttachmentDomainModel?,
    val order: Int
)
