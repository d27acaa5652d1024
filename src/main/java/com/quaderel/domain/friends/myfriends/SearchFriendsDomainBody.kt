package com.quaderel.domain.friends.myfriends

/**
 * key is the id of the last friend of the previous page; null asks for the first one.
 */
data class SearchFriendsDomainBody(
    val phrase: String,
    val page: Int,
    val key: String? = null
) {
    val query: String get() = phrase
}
