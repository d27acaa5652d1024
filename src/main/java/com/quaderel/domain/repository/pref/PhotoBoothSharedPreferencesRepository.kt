package com.quaderel.domain.repository.pref

/**
 * Remembers per component whether the photo booth onboarding was shown.
 */
interface PhotoBoothSharedPreferencesRepository {

    fun isOnBoardingShown(componentId: Int): Boolean

    fun setOnBoardingShown(componentId: Int): Boolean
}
