package com.quaderel.domain.agenda

import java.io.Serializable

/**
 * A session's path (track) as the session rows show it: its label and #RRGGBB colour.
 */
data class AgendaSessionTagDomainModel(
    val id: Int,
    val name: String?,
    val color: String
) : Serializable
