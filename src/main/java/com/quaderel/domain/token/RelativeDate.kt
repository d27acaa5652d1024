package com.quaderel.domain.token

/**
 * A day as shown next to a message: today, yesterday, a day of this week by name
 * (FormattedDate), or an older date (ExactDate).
 */
sealed class RelativeDate {
    object TodayDate : RelativeDate()
    object YesterdayDate : RelativeDate()
    data class FormattedDate(val text: String) : RelativeDate()
    data class ExactDate(val text: String) : RelativeDate()
}
