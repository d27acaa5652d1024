/*
 * One audio-visual item that may carry an external link, an attachment, both or neither.
 */
package com.quaderel.domain.audiovisuals.model

import com.quaderel.domain.attachment.AttachmentDomainModel

data class AudioVisualDomainModel(
    val id: Int,
    val title: String,
    val type: AudioVisualType,
    val linkUrl: String?,
    val attachment: AttachmentDomainModel?
) {
    /**
     * externalUrl returns linkUrl unchanged.
     */
    val externalUrl: String? get() = linkUrl
}
