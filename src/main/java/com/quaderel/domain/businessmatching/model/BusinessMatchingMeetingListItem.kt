package com.quaderel.domain.businessmatching.model

/**
 * A row of a meetings list: a date or group header, or a meeting with the current user's id and
 * its formatted time range (null when the meeting has no time yet).
 */
sealed class BusinessMatchingMeetingListItem {
    data class Header(val title: String) : BusinessMatchingMeetingListItem()
    data class Meeting(
        val meeting: BusinessMatchingMeetingDomainModel,
        val currentUserId: String,
        val formattedDate: String?
    ) : BusinessMatchingMeetingListItem()
}
