/*
 * Checks DateUtils day ranges, day membership, day strings and date-range formatting in a named
 * timezone, plus the token expiry check. Every expectation is compared with instants parsed from
 * ISO strings.
 */
package com.quaderel.domain.token

import com.quaderel.domain.agenda.EventDayDomainModel
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DateHandlingTest {

    /**
     * Turns an ISO timestamp into epoch milliseconds, so expectations can be written as instants.
     */
    private fun millis(iso: String) = DateTime.parse(iso).millis

    @Test
    fun dayRangeIsTheWholeLocalDayInTheEventTimezone() {
        val range = DateUtils.getDayRange(EventDayDomainModel(1, "2024-06-10"), "Europe/Warsaw")
        // In summer Warsaw is two hours ahead of UTC, so local midnight falls at 22:00 UTC on the
        // previous day. The range ends one millisecond before the next local midnight.
        assertEquals(millis("2024-06-09T22:00:00Z"), range.first)
        assertEquals(millis("2024-06-10T21:59:59.999Z"), range.second)

        // The day the clocks go forward has 23 hours.
        val shortDay = DateUtils.getDayRange(EventDayDomainModel(2, "2024-03-31"), "Europe/Warsaw")
        // The +1 is needed because the range end is the day's last millisecond, not the next day's
        // start.
        assertEquals(23 * 3_600_000L, shortDay.second - shortDay.first + 1)
    }

    @Test
    fun aTimeBelongsToTheDayOfItsLocalDate() {
        val lateEvening = "2024-06-10T23:30:00Z"
        // 23:30 UTC is already 01:30 on the next day in Warsaw, but still the same day in UTC.
        assertFalse(DateUtils.isOnDay(EventDayDomainModel(1, "2024-06-10"), millis(lateEvening), "Europe/Warsaw"))
        assertTrue(DateUtils.isOnDay(EventDayDomainModel(2, "2024-06-11"), millis(lateEvening), "Europe/Warsaw"))
        assertTrue(DateUtils.isOnDay(EventDayDomainModel(1, "2024-06-10"), millis(lateEvening), "UTC"))

        assertEquals("2024-06-11", DateUtils.toDayString(DateUtils.parseDateTime(lateEvening, "Europe/Warsaw")))
        assertEquals("2024-06-10", DateUtils.normalizeDay("2024-06-10T00:00:00.000Z"))
    }

    @Test
    fun eventDatesShowOneDateOrARangeInTheEventTimezone() {
        // A start and end on one local day give a single date. An end at 23:30 UTC falls on the
        // next Warsaw day and gives a range, yet in UTC it stays on one day.
        assertEquals("10.06.2024", DateUtils.formatDateRange("2024-06-10T08:00:00Z", "2024-06-10T20:00:00Z", "Europe/Warsaw"))
        assertEquals("10.06.2024 - 11.06.2024",
            DateUtils.formatDateRange("2024-06-10T08:00:00Z", "2024-06-10T23:30:00Z", "Europe/Warsaw"))
        assertEquals("10.06.2024", DateUtils.formatDateRange("2024-06-10T08:00:00Z", "2024-06-10T23:30:00Z", "UTC"))
    }

    @Test
    fun tokenHasExpiredOnceItsExpirationDateIsPast() {
        // Measured against the current clock, so a stamp one minute in the past counts as expired
        // and one five minutes ahead does not.
        assertTrue(ExpirationDateChecker.hasTokenExpired(DateTime.now().minusMinutes(1).toString()))
        assertFalse(ExpirationDateChecker.hasTokenExpired(DateTime.now().plusMinutes(5).toString()))
    }
}
