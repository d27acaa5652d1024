/*
 * Declares one read: whether onboarding was shown for a given event id.
 */
package com.quaderel.domain.repository.pref

interface GamificationSharedPreferencesRepository {

    fun isOnBoardingShown(eventId: Int): Boolean
}
