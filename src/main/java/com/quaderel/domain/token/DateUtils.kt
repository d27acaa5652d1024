package com.quaderel.domain.token

import com.quaderel.domain.agenda.EventDayDomainModel
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * Date arithmetic on epoch millis. Ranges are (start, end) pairs.
 */
object DateUtils {

    /**
     * The first and the last millisecond of the day in the given timezone.
     */
    fun getDayRange(day: EventDayDomainModel, timeZone: String): Pair<Long, Long> {
        val start = LocalDate.parse(day.date).toDateTimeAtStartOfDay(DateTimeZone.forID(timeZone))
        return Pair(start.millis, start.plusDays(1).millis - 1)
    }

    /**
     * True when the two ranges share more than a boundary.
     */
    fun isOverlapping(first: Pair<Long, Long>, second: Pair<Long, Long>): Boolean =
        first.first < second.second && second.first < first.second

    fun isInRange(time: Long, range: Pair<Long, Long>): Boolean =
        time >= range.first && time <= range.second
}
