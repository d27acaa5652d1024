package com.quaderel.domain.agenda

import java.io.Serializable

/**
 * A label of a session: its path (track) or its place (room); color is a hex colour.
 */
data class AgendaSessionTagDomainModel(
    val id: Int,
    val name: String?,
    val color: String?
) : Serializable
