package com.quaderel.domain.repository.pref

/**
 * Remembers per component whether the treasure hunt onboarding was shown.
 */
interface TreasureHuntSharedPreferencesRepository {

    fun isOnBoardingShown(componentId: Int): Boolean

    fun setOnBoardingShown(componentId: Int): Boolean
}
