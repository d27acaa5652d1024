package com.quaderel.domain.repository.pref

/**
 * The business matching settings kept on the device; the meeting reminders are scheduled with it.
 */
interface BusinessMatchingSharedPreferencesRepository
