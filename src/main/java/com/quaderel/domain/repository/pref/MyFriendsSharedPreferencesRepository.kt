package com.quaderel.domain.repository.pref

interface MyFriendsSharedPreferencesRepository {

    /**
     * Null before the first update.
     */
    fun getLastUpdateTimestamp(): Long?

    fun saveLastUpdateTimestamp(timestamp: Long): Boolean
}
