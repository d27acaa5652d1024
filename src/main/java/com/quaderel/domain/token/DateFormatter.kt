package com.quaderel.domain.token

import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Reads the server's ISO-8601 date strings.
 */
object DateFormatter {

    fun parseMillis(isoDate: String): Long = DateTime.parse(isoDate).millis

    /** For a day "yyyy-MM-dd[...]": e.g. "2020-03-05" gives "Thu", "5" and "Mar". */
    fun formatShortDayName(day: String): String = LocalDate.parse(day.take(10)).toString("EEE")

    fun formatDayNumber(day: String): String = LocalDate.parse(day.take(10)).toString("d")

    fun formatMonthName(day: String): String = LocalDate.parse(day.take(10)).toString("MMM")
}
