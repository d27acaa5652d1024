package com.quaderel.domain.speakers

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.quaderel.domain.common.IPerson

/**
 * A speaker shown as a person (search results); its id is the speaker id as text.
 */
data class SpeakerPerson(val speaker: SpeakerDomainModel) : IPerson {
    override val id: String get() = speaker.id.toString()
    override val firstName: String get() = speaker.firstName.orEmpty()
    override val lastName: String get() = speaker.lastName
    override val company: String? get() = speaker.company
    override val position: String? get() = speaker.position
    override val picture: AttachmentDomainModel? get() = speaker.picture
    override val isVip: Boolean get() = speaker.vip
}
