package com.quaderel.domain.agenda

/**
 * One day of an event; date is the day as the server names it (yyyy-MM-dd).
 */
data class EventDayDomainModel(
    val id: Int,
    val date: String
)
