package com.quaderel.domain.repository.pref

/**
 * The notification settings kept on the device; the notifications storage is built with it.
 */
interface NotificationSharedPreferencesRepository
