package com.quaderel.domain.speakers

/**
 * A row of the speakers list: a section header (VIPs, all) or a speaker.
 */
sealed class SpeakerListItem {
    data class Header(val title: String) : SpeakerListItem()
    data class Speaker(val speaker: SpeakerDomainModel) : SpeakerListItem()
}
