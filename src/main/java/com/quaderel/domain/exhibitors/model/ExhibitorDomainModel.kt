package com.quaderel.domain.exhibitors.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.user.UserDomainModel

data class ExhibitorDomainModel(
    val id: Int,
    val uuid: String,
    val componentId: Int,
    val vip: Boolean,
    val order: Int,
    val name: String?,
    val subname: String?,
    val description: String?,
    val phone: String?,
    val email: String?,
    val www: String?,
    val picture: AttachmentDomainModel?,
    val videoCallUrl: String?,
    val contactUsers: List<UserDomainModel>
)
