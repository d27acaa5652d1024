package com.quaderel.domain.token

import com.quaderel.domain.agenda.EventDayDomainModel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat

/**
 * Date arithmetic and formatting. Times are epoch millis or the server's ISO-8601 strings; ranges
 * are (start, end) pairs; a day is named as yyyy-MM-dd.
 */
object DateUtils {

    private val dayFormat = DateTimeFormat.forPattern("yyyy-MM-dd")

    private val displayDateFormat = DateTimeFormat.forPattern("dd.MM.yyyy")

    fun toMillis(isoDate: String): Long = DateTime.parse(isoDate).millis

    fun formatMillis(millis: Long): String = ISODateTimeFormat.dateTime().print(millis)

    /**
     * The dates of an event as shown to users, in the event's timezone: one date for a one-day
     * event, otherwise "start - end".
     */
    fun formatDateRange(startDate: String, endDate: String, timezone: String): String {
        val zone = DateTimeZone.forID(timezone)
        val start = displayDateFormat.withZone(zone).print(toMillis(startDate))
        val end = displayDateFormat.withZone(zone).print(toMillis(endDate))
        return if (start == end) start else "$start - $end"
    }

    fun parseDateTime(isoDate: String, timezone: String): DateTime =
        DateTime.parse(isoDate).withZone(DateTimeZone.forID(timezone))

    fun parseDateTime(millis: Long, timezone: String): DateTime = toEventDateTime(millis, timezone)

    fun toEventDateTime(millis: Long, timezone: String): DateTime = DateTime(millis, DateTimeZone.forID(timezone))

    /**
     * A time of day in the event's timezone, e.g. "14:30", or "2:30 PM" in 12-hour format.
     */
    fun formatTime(millis: Long, is24HourFormat: Boolean, timezone: String): String =
        DateTimeFormat.forPattern(if (is24HourFormat) "HH:mm" else "h:mm a")
            .withZone(DateTimeZone.forID(timezone)).print(millis)

    /**
     * A time range in the device's timezone: "dd.MM HH:mm - dd.MM HH:mm" (12-hour times if asked).
     */
    fun format(startMillis: Long, endMillis: Long, is24HourFormat: Boolean): String {
        val format = DateTimeFormat.forPattern(if (is24HourFormat) "dd.MM HH:mm" else "dd.MM h:mm a")
        return "${format.print(startMillis)} - ${format.print(endMillis)}"
    }

    /**
     * An ISO-8601 time as a time of day in the device's timezone, e.g. "14:30" or "2:30 PM".
     */
    fun reformat(isoDate: String, is24HourFormat: Boolean): String =
        DateTimeFormat.forPattern(if (is24HourFormat) "HH:mm" else "h:mm a").print(DateTime.parse(isoDate).withZone(DateTimeZone.getDefault()))

    /** The day of an epoch-millis time in the device's timezone, as the list headers show it. */
    fun getDate(millis: Long): String = displayDateFormat.print(millis)

    /** The day part of a time made by formatTimestamp. */
    fun getDate(formattedTimestamp: String): String = formattedTimestamp.substringBefore(' ')

    /** A time in the event's timezone with its day first, e.g. "01.01.2030 14:30" (or "2:30 PM"). */
    fun formatTimestamp(millis: Long, is24HourFormat: Boolean, timezone: String): String =
        DateTimeFormat.forPattern(if (is24HourFormat) "dd.MM.yyyy HH:mm" else "dd.MM.yyyy h:mm a")
            .withZone(DateTimeZone.forID(timezone)).print(millis)

    /** A time range in the event's timezone, e.g. "14:30 - 15:00". */
    fun formatTimeRange(startMillis: Long, endMillis: Long, is24HourFormat: Boolean, timezone: String): String =
        "${formatTime(startMillis, is24HourFormat, timezone)} - ${formatTime(endMillis, is24HourFormat, timezone)}"

    fun toDayString(dateTime: DateTime): String = dayFormat.print(dateTime)

    fun toEventDayString(dateTime: DateTime): String = toDayString(dateTime)

    /**
     * A day as the server names it, brought to yyyy-MM-dd (a time part is dropped).
     */
    fun normalizeDay(date: String): String = dayFormat.print(LocalDate.parse(date.take(10)))

    /**
     * The day to show first: today (in the event's timezone) when it is among the days; otherwise,
     * with preferUpcoming, the next day to come (the last day once all are past), else the first.
     * days must not be empty.
     */
    fun findClosestDay(days: List<EventDayDomainModel>, timezone: String, preferUpcoming: Boolean): EventDayDomainModel {
        val sortedDays = days.sortedBy { it.date }
        val today = dayFormat.print(DateTime.now(DateTimeZone.forID(timezone)))
        sortedDays.firstOrNull { normalizeDay(it.date) == today }?.let { return it }
        if (!preferUpcoming) return sortedDays.first()
        return sortedDays.firstOrNull { normalizeDay(it.date) > today } ?: sortedDays.last()
    }

    fun findCurrentDay(days: List<EventDayDomainModel>, timezone: String, preferUpcoming: Boolean): EventDayDomainModel =
        findClosestDay(days, timezone, preferUpcoming)

    fun isOnDay(day: EventDayDomainModel, millis: Long, timezone: String): Boolean =
        isInRange(millis, getDayRange(day, timezone))

    /**
     * The first and the last millisecond of the day in the given timezone.
     */
    fun getDayRange(day: EventDayDomainModel, timeZone: String): Pair<Long, Long> {
        val start = LocalDate.parse(normalizeDay(day.date)).toDateTimeAtStartOfDay(DateTimeZone.forID(timeZone))
        return Pair(start.millis, start.plusDays(1).millis - 1)
    }

    /**
     * True when the two ranges share more than a boundary.
     */
    fun isOverlapping(first: Pair<Long, Long>, second: Pair<Long, Long>): Boolean =
        first.first < second.second && second.first < first.second

    fun isInRange(time: Long, range: Pair<Long, Long>): Boolean =
        time >= range.first && time <= range.second

    /** A time as the server takes it (ISO-8601). */
    fun format(millis: Long): String = formatMillis(millis)

    fun format(millis: Long, is24HourFormat: Boolean, timezone: String): String = formatTime(millis, is24HourFormat, timezone)

    fun getClosestDay(days: List<EventDayDomainModel>, timezone: String, preferUpcoming: Boolean): EventDayDomainModel =
        findClosestDay(days, timezone, preferUpcoming)

    /** Whether the day is not before today in the event's timezone (today itself counts if includeToday). */
    fun isNotPast(day: EventDayDomainModel, timezone: String, includeToday: Boolean): Boolean {
        val today = dayFormat.print(DateTime.now(DateTimeZone.forID(timezone)))
        return if (includeToday) normalizeDay(day.date) >= today else normalizeDay(day.date) > today
    }

    /** Whether the day is today, in the event's timezone or (inDeviceZone) in the device's. */
    fun isToday(day: EventDayDomainModel, timezone: String, inDeviceZone: Boolean): Boolean {
        val zone = if (inDeviceZone) DateTimeZone.getDefault() else DateTimeZone.forID(timezone)
        return normalizeDay(day.date) == dayFormat.print(DateTime.now(zone))
    }

    /** A length in milliseconds as whole minutes, or hours and minutes from an hour up. */
    fun toDuration(millis: Long): Duration {
        val minutes = (millis / 60000).toInt()
        return if (minutes < 60) Duration.Minutes(minutes) else Duration.HoursAndMinutes(minutes / 60, minutes % 60)
    }

    /** How long ago a moment was: just now, minutes, hours, or its date from a day on. */
    fun calculateElapsedTime(millis: Long): DateTimeDomainModel {
        val minutes = ((System.currentTimeMillis() - millis) / 60_000L).toInt()
        return when {
            minutes < 1 -> DateTimeDomainModel.Just
            minutes < 60 -> DateTimeDomainModel.Minutes(minutes)
            minutes < 24 * 60 -> DateTimeDomainModel.Hours(minutes / 60)
            else -> DateTimeDomainModel.Date(displayDateFormat.print(millis))
        }
    }

    fun formatElapsedTime(millis: Long): FormattedDate = when (val elapsed = calculateElapsedTime(millis)) {
        DateTimeDomainModel.Just -> FormattedDate.JustNow
        is DateTimeDomainModel.Minutes -> FormattedDate.Minutes(elapsed.minutes)
        is DateTimeDomainModel.Hours -> FormattedDate.Hours(elapsed.hours)
        is DateTimeDomainModel.Date -> FormattedDate.Text(elapsed.date)
    }
}
