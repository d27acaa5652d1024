package com.quaderel.data.database.model.businessmatching

import com.quaderel.data.database.model.user.User

/**
 * Meetings and both users of each, filled in place by the mapper.
 */
data class BusinessMatchingMeetingsWithUsersDB(
    val meetings: MutableList<BusinessMatchingMeetingDB>,
    val users: MutableList<User>
)
