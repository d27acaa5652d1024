package com.quaderel.domain.agenda

import com.quaderel.domain.common.Filterable
import com.quaderel.domain.token.DateUtils
import java.io.Serializable

/**
 * A session of an agenda. Timestamps are epoch millis; availabilities are its ticket classes
 * (empty for sessions joined freely through the user's schedule). tag is its path (track), place
 * its room.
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
    val availabilities: List<AgendaSessionAvailabilityDomainModel>,
    /** The session's path (track), when it has one. */
    val tag: AgendaSessionTagDomainModel? = null,
    val place: AgendaSessionTagDomainModel? = null,
    /** The event's timezone, which the row times are shown in. */
    val timezone: String = "UTC"
) : Serializable, Filterable {
    val title: String? get() = name

    val endDate: Long get() = endTimestamp

    /** The colour the session's row is drawn in: its path's, or none ("", drawn transparent). */
    val colors: AgendaSessionTagDomainModel get() = tag ?: AgendaSessionTagDomainModel(0, null, "")
    val startTime: String get() = DateUtils.formatTime(startTimestamp, true, timezone)
    val endTime: String get() = DateUtils.formatTime(endTimestamp, true, timezone)

    val startDate: Long
        get() = startTimestamp

    val liveStreamUrl: String?
        get() = videoCallUrl

    /** A session with a discussion shows the description and discussion tabs. */
    val hasTabs: Boolean
        get() = isDiscussionEnabled

    /** Sessions are filtered by their path. */
    val category: AgendaSessionTagDomainModel
        get() = colors

    override val filterId: String
        get() = category.id.toString()

    override val filterName: String
        get() = category.name.orEmpty()

    override val filterColor: String
        get() = category.color
}
