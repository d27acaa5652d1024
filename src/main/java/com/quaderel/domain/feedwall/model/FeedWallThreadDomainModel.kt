/*
 * A feed wall thread with its author, counters, flags and optional media, plus read-only aliases
 * that expose the same data under other names.
 */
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
    val updatedAt: Long,
    val lastComment: FeedWallCommentDomainModel? = null,
    val isLocked: Boolean = false,
    val attachment: AttachmentDomainModel? = null
) {
    /**
     * Aliases are getters, not constructor properties, so equals, hashCode and copy ignore them.
     */
    val author: UserDomainModel get() = user
    val likesCount: Int get() = likesCounter
    val isLiked: Boolean get() = isLikedByMe
    val commentsCount: Int get() = commentsCounter
    val updateTime: Long get() = updatedAt
    val date: Long get() = createdAt
    /**
     * Prefers attachment over image: with both set it gives attachment, with attachment null it
     * gives image, and with both null it gives null.
     */
    val threadAttachment: AttachmentDomainModel? get() = attachment ?: image
    /** Sticky threads are the organiser's: shown with the author's picture and name only. */
    val isSystemMessage: Boolean get() = isSticky
    val avatar: AttachmentDomainModel? get() = user.picture
    val systemAttachment: AttachmentDomainModel? get() = avatar
    /**
     * Joins the non-blank names with a space: "Ann" and " " give "Ann", and two blank names give
     * an empty string, never null.
     */
    val authorName: String? get() = listOf(user.firstName, user.lastName).filter { it.isNotBlank() }.joinToString(" ")
    val systemName: String? get() = authorName
}
