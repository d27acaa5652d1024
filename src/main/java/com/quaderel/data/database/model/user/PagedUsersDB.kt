package com.quaderel.data.database.model.user

/**
 * One page of users; totalEntries and isMore describe the whole list on the server.
 */
data class PagedUsersDB(
    val users: List<User>,
    val totalEntries: Int,
    val isMore: Boolean
)
