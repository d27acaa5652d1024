/*
 * Builds the navigation actions that lead away from the settings screen. Each long-named function
 * wraps one action ID in an ActionOnlyNavDirections, which carries no arguments, for a
 * NavController to follow. The short-named functions delegate to the long-named ones, so both
 * return directions for the same action ID.
 */
package com.quaderel.app.ui.global.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.letsmanageit.events.R

/**
 * The private constructor stops code outside the class from creating instances, so callers use the
 * companion functions.
 */
class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToChangePasswordFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_changePasswordFragment)

    fun actionSettingsFragmentToChangeEmailFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_changeEmailFragment)

    fun actionSettingsFragmentToEditProfileFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_editProfileFragment)

    fun actionSettingsFragmentToAboutApplicationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_settingsFragment_to_aboutApplicationFragment)

    // The settings screen's short names for the same actions.
    fun changePassword(): NavDirections = actionSettingsFragmentToChangePasswordFragment()

    fun changeEmail(): NavDirections = actionSettingsFragmentToChangeEmailFragment()

    fun editProfile(): NavDirections = actionSettingsFragmentToEditProfileFragment()

    fun aboutApplication(): NavDirections = actionSettingsFragmentToAboutApplicationFragment()
  }
}
