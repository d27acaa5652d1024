package com.quaderel.domain.settings.editprofile

import com.quaderel.domain.common.ITag

/**
 * A tag users pick for their profile. The REST mapper names the fields value and event; the
 * screens and use cases read them as name and groupId (the tag group within its event).
 */
data class ProfileTagDomainModel(
    override val id: Int,
    val value: String,
    val event: Int,
    val color: String,
    val eventId: Int
) : ITag {
    override val name: String get() = value
    val groupId: Int get() = event
}
