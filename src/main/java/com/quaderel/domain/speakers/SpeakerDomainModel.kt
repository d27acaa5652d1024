/*
 * Holds a stored speaker's fields. lastName is the only non-null name part, and tags defaults to
 * null, so callers must handle both a missing and an empty tag list.
 */
package com.quaderel.domain.speakers

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

data class SpeakerDomainModel(
    val id: Int,
    val componentId: Int,
    val uuid: String,
    val order: Int,
    val firstName: String?,
    val lastName: String,
    val vip: Boolean,
    val position: String?,
    val company: String?,
    val description: String?,
    val picture: AttachmentDomainModel?,
    val tags: List<ProfileTagDomainModel>? = null
) {
    /**
     * isVip reads vip, so both names always give the same value.
     */
    val isVip: Boolean get() = vip
}
