package com.quaderel.domain.token

/** Time elapsed since a moment, as the feed wall shows it. */
sealed class DateTimeDomainModel {
    object Just : DateTimeDomainModel()
    data class Minutes(val minutes: Int) : DateTimeDomainModel()
    data class Hours(val hours: Int) : DateTimeDomainModel()
    data class Date(val date: String) : DateTimeDomainModel()
}

/** A moment as relative text: its parts, or the formatted date. */
sealed class FormattedDate {
    object JustNow : FormattedDate()
    data class Minutes(val minutes: Int) : FormattedDate()
    data class Hours(val hours: Int) : FormattedDate()
    data class Text(val text: String) : FormattedDate()
}
