package com.quaderel.domain.token

/** A length of time as shown to users. */
sealed class Duration {
    data class Minutes(val minutes: Int) : Duration()
    data class HoursAndMinutes(val hours: Int, val minutes: Int) : Duration()
}
