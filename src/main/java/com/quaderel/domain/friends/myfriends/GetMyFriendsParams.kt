package com.quaderel.domain.friends.myfriends

/**
 * lastId is the last user of the previous page; null for the first one.
 */
data class GetMyFriendsParams(
    val limit: Int,
    val lastId: String?
)
