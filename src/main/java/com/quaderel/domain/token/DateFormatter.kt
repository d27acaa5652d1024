package com.quaderel.domain.token

import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Reads the server's ISO-8601 date strings.
 */
object DateFormatter {

    fun parseMillis(isoDate: String): Long = DateTime.parse(isoDate).millis

    fun toMillis(isoDate: String): Long = parseMillis(isoDate)

    /**
     * The day of the instant relative to today, in the device's timezone.
     */
    fun fromMillis(millis: Long): RelativeDate {
        val day = LocalDate(millis)
        val today = LocalDate.now()
        return when {
            day == today -> RelativeDate.TodayDate
            day == today.minusDays(1) -> RelativeDate.YesterdayDate
            day.isAfter(today.minusDays(7)) && !day.isAfter(today) -> RelativeDate.FormattedDate(day.toString("EEEE"))
            else -> RelativeDate.ExactDate(day.toString("dd.MM.yyyy"))
        }
    }

    /** For a day "yyyy-MM-dd[...]": e.g. "2020-03-05" gives "Thu", "5" and "Mar". */
    fun formatShortDayName(day: String): String = LocalDate.parse(day.take(10)).toString("EEE")

    fun formatDayNumber(day: String): String = LocalDate.parse(day.take(10)).toString("d")

    fun formatMonthName(day: String): String = LocalDate.parse(day.take(10)).toString("MMM")

    /** True while now lies between the event's start and end (epoch millis). */
    fun isOngoing(startDate: Long, endDate: Long): Boolean = System.currentTimeMillis() in startDate..endDate

    fun isUpcoming(startDate: Long): Boolean = startDate > System.currentTimeMillis()

    fun isPast(endDate: Long): Boolean = endDate < System.currentTimeMillis()
}
