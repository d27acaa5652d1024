package com.quaderel.domain.agenda

import java.io.Serializable

/**
 * A session of an agenda. Timestamps are epoch millis; availabilities are its ticket classes
 * (empty for sessions joined freely through the user's schedule).
 */
data class AgendaSessionDomainModel(
    val id: Int,
    val componentId: Int,
    val eventId: Int,
    val name: String?,
    val description: String?,
    val startTimestamp: Long,
    val endTimestamp: Long,
    val order: Int,
    val day: EventDayDomainModel,
    val qrCode: String?,
    val videoCallUrl: String?,
    val isRatingEnabled: Boolean,
    val isDiscussionEnabled: Boolean,
    val isSelected: Boolean,
    val availabilities: List<AgendaSessionAvailabilityDomainModel>
) : Serializable
