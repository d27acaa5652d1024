package com.quaderel.domain.friends.myfriends

/**
 * lastUpdateTimestamp null asks for the whole list.
 */
data class MyFriendsDomainBody(val lastUpdateTimestamp: Long?)
