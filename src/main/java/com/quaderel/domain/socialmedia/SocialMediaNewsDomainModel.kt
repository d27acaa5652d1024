package com.quaderel.domain.socialmedia

import com.quaderel.domain.attachment.AttachmentDomainModel

/**
 * A post from one of the component's social media channels; createdAt is in epoch millis and web
 * is the post's address on its network, when it has one.
 */
data class SocialMediaNewsDomainModel(
    val id: Int,
    val title: String,
    val type: String,
    val message: String,
    val createdAt: Long,
    val uuid: String,
    val web: String?,
    val image: AttachmentDomainModel?,
    val channel: SocialMediaChannelDomainModel?
)
