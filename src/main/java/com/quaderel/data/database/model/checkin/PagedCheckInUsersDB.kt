package com.quaderel.data.database.model.checkin

/**
 * One page of check-in users; totalEntries and isMore describe the whole list on the server.
 */
data class PagedCheckInUsersDB(
    val users: List<CheckInUserDB>,
    val totalEntries: Int,
    val isMore: Boolean
) {
    val hasMoreItems: Boolean get() = isMore
}
