package com.quaderel.domain.agenda

import java.io.Serializable

/**
 * One day of an event; date is the day as the server names it (yyyy-MM-dd).
 */
data class EventDayDomainModel(
    val id: Int,
    val date: String
) : Serializable
