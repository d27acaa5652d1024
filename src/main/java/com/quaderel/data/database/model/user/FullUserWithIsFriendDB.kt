package com.quaderel.data.database.model.user

/**
 * A user with details, and whether they are a friend of the current user.
 */
data class FullUserWithIsFriendDB(
    val userWithDetails: UserWithUserDetailsDB,
    val isFriend: Boolean
) {
    val userWithUserDetails: UserWithUserDetailsDB get() = userWithDetails
}
