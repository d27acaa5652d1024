package com.quaderel.app.jobs

import android.Manifest
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.quaderel.app.ui.camera.CameraActivity
import com.quaderel.app.AppTestSupport.Companion.ANNA
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.letsmanageit.events.R

/** G25 settings (log out), G29 about, G30 licences. */
class SettingsJobsTest : JobsTestBase() {

    private fun settings(): MainActivity = signedInMain().also { main ->
        app.tab(main, 4)
        app.waitUntil("settings open") { app.destination(main) == R.id.settingsFragment && app.fragment(main)?.view != null }
    }

    private fun open(main: MainActivity, button: Int, destination: Int) {
        app.click(main, button)
        app.waitUntil("${main.resources.getResourceEntryName(destination)} opens") { app.destination(main) == destination && app.fragment(main)?.view != null }
    }

    @Test
    fun g25_logOutSignsTheUserOut() {
        val main = settings()
        app.click(main, R.id.log_out_button)
        app.waitUntil("the dashboard offers sign-in again") {
            app.destination(main) == R.id.dashboardFragment &&
                main.findViewById<View>(R.id.dashboard_create_account_layout)?.visibility == View.VISIBLE
        }
    }

    @Test
    fun g29_aboutShowsTheVersionAndLeadsToLicences() {
        val main = settings()
        open(main, R.id.settings_about_application_button, R.id.aboutApplicationFragment)
        val version = main.packageManager.getPackageInfo(main.packageName, 0).versionName
        app.waitForText(main, main.getString(R.string.about_application_version, version))
        open(main, R.id.about_application_licenses_button, R.id.licensesFragment)
    }

    @Test
    fun g30_licencesListTheThirdPartyLibraries() {
        val main = settings()
        open(main, R.id.settings_about_application_button, R.id.aboutApplicationFragment)
        open(main, R.id.about_application_licenses_button, R.id.licensesFragment)
        app.waitForText(main, "Retrofit:")
        app.waitForText(main, "Dagger 2:")
    }

}
