package com.quaderel.domain.feedwall.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.user.UserDomainModel

data class FeedWallThreadDomainModel(
    val id: Int,
    val channelId: Int,
    val user: UserDomainModel,
    val message: String,
    val image: AttachmentDomainModel?,
    val isSticky: Boolean,
    val isHighlighted: Boolean,
    val likesCounter: Int,
    val isLikedByMe: Boolean,
    val commentsCounter: Int,
    val createdAt: Long,
    val updatedAt: Long
)
