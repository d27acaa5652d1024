/*
 * Supplies the one navigation action from the about screen to the licenses screen. It takes no
 * arguments and wraps the action ID for a NavController.
 */
package com.quaderel.app.ui.global.settings.about

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.letsmanageit.events.R

class AboutApplicationFragmentDirections private constructor() {
  companion object {
    fun actionAboutApplicationFragmentToLicensesFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_aboutApplicationFragment_to_licensesFragment)
  }
}
