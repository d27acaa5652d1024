package com.quaderel.domain.repository.pref

interface NotificationSharedPreferencesRepository {

    /**
     * Null before the first update.
     */
    fun getNotificationsLastUpdateTimestamp(): Long?

    fun setNotificationsLastUpdateTimestamp(timestamp: Long): Boolean
}
