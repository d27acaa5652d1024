/*
 * Holds one photo-booth photo with its author, image, like count and the viewer's like and report
 * flags.
 */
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
) {
    /**
     * owner and isReported only rename user and reportedByMe.
     */
    val owner: UserDomainModel get() = user
    val isReported: Boolean get() = reportedByMe
    /** Photos aren't edited; a change shows in the likes. */
    val updatedAt: Long get() = createdAt
}
