package com.quaderel.domain.agenda

import com.quaderel.domain.common.Filterable
import com.quaderel.domain.token.DateUtils
import org.joda.time.DateTimeZone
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
    val availabilities: List<AgendaSessionAvailabilityDomainModel>,
    /** The session's path (track), when it has one. */
    val tag: AgendaSessionTagDomainModel? = null
) : Serializable, Filterable {
    val title: String? get() = name

    val startDate: Long get() = startTimestamp

    val endDate: Long get() = endTimestamp

    /** Sessions are filtered by their path: its id, name and colour. */
    override val filterId: String get() = colors.id.toString()

    override val filterName: String get() = colors.name.orEmpty()

    override val filterColor: String get() = colors.color

    /** The colour the session's row is drawn in: its path's, or none ("", drawn transparent). */
    val colors: AgendaSessionTagDomainModel get() = tag ?: AgendaSessionTagDomainModel(0, null, "")

    /** Start and end as the session rows show them, e.g. "14:30", in the device's timezone. */
    val startTime: String get() = DateUtils.formatTime(startTimestamp, true, DateTimeZone.getDefault().id)

    val endTime: String get() = DateUtils.formatTime(endTimestamp, true, DateTimeZone.getDefault().id)
}
