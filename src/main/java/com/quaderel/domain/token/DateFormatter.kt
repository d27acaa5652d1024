package com.quaderel.domain.token

import org.joda.time.DateTime

/**
 * Reads the server's ISO-8601 date strings.
 */
object DateFormatter {

    fun parseMillis(isoDate: String): Long = DateTime.parse(isoDate).millis
}
