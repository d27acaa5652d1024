package com.quaderel.domain.friends.myfriends

data class SearchFriendsDomainBody(
    val phrase: String,
    val page: Int
)
