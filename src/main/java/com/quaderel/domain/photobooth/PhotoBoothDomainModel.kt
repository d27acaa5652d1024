package com.quaderel.domain.photobooth

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.user.UserDomainModel

data class PhotoBoothDomainModel(
    val id: Int,
    val createdAt: Long,
    val user: UserDomainModel,
    val image: AttachmentDomainModel,
    val likesCounter: Int,
    val likedByMe: Boolean,
    val reportedByMe: Boolean
)
