package com.quaderel.domain.settings.editprofile

/**
 * A tag users pick for their profile; groupId is the tag group it belongs to within its event.
 */
data class ProfileTagDomainModel(
    val id: Int,
    val name: String,
    val groupId: Int,
    val color: String,
    val eventId: Int
)
