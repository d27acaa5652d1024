/*
 * Builds argument-less navigation directions from the my-profile screen to settings.
 */
package com.quaderel.app.ui.global.profile.myprofile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.letsmanageit.events.R

class MyProfileFragmentDirections private constructor() {
  companion object {
    fun actionMyProfileFragmentToSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myProfileFragment_to_settingsFragment)

    /**
     * Delegates to the longer factory, so both functions yield the same action id.
     */
    fun actionSettings(): NavDirections = actionMyProfileFragmentToSettingsFragment()
  }
}
