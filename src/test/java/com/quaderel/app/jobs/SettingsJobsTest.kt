/*
 * Runs the settings area as a signed-in user: log out, account deletion after a failed try,
 * profile editing, password and e-mail changes, the about and licences screens, and a camera photo
 * as the avatar. settings() opens tab 4, and open() taps a button and waits for both the
 * destination and its view. submit() taps a second time when the success text has not appeared
 * within a second. Results are checked on the server through app.api, which also proves new
 * credentials by calling it with them. Two tests route RxJava's unhandled errors into a list and
 * require it to stay empty.
 */
package com.quaderel.app.jobs

import android.Manifest
import android.graphics.Rect
import com.theartofdev.edmodo.cropper.CropImageView
import android.view.View
import android.widget.EditText
import io.reactivex.plugins.RxJavaPlugins
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.quaderel.app.ui.camera.CameraActivity
import com.quaderel.app.AppTestSupport.Companion.ANNA
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import pl.letsmanageit.events.R

/** A camera photo as the new avatar, settings (log out), edit profile, change password, change e-mail, about, licences. */
class SettingsJobsTest : JobsTestBase() {

    private fun settings(): MainActivity = signedInMain().also { main ->
        app.tab(main, 4)
        // Waiting for the fragment's view as well as the destination means its buttons exist
        // before a test taps them.
        app.waitUntil("settings open") { app.destination(main) == R.id.settingsFragment && app.fragment(main)?.view != null }
    }

    private fun open(main: MainActivity, button: Int, destination: Int) {
        app.click(main, button)
        // The wait's message names the destination's resource entry, so a timeout says which
        // screen failed to open.
        app.waitUntil("${main.resources.getResourceEntryName(destination)} opens") { app.destination(main) == destination && app.fragment(main)?.view != null }
    }

    /** Taps [button]: the first tap starts checking the fields and sends once they pass; a later tap sends them again. */
    private fun submit(main: MainActivity, button: Int, success: String) {
        app.click(main, button)
        // If the first tap has not shown the success text within one second, a second tap sends
        // the checked fields; the last wait fails if neither tap succeeded.
        val checked = System.currentTimeMillis() + 1_000
        app.waitUntil("the fields are checked") { app.shows(main, success) || System.currentTimeMillis() > checked }
        if (!app.shows(main, success)) app.click(main, button)
        app.waitForText(main, success)
    }

    @Test
    fun logOutSignsTheUserOut() {
        val main = settings()
        // A dashboard that shows the create-account layout again means the session has ended.
        app.click(main, R.id.log_out_button)
        app.waitUntil("the dashboard offers sign-in again") {
            app.destination(main) == R.id.dashboardFragment &&
                main.findViewById<View>(R.id.dashboard_create_account_layout)?.visibility == View.VISIBLE
        }
    }

    @Test
    fun editedNameIsSavedOnTheServer() {
        val errors = mutableListOf<Throwable>() // errors no subscriber handles: on a device they end the app
        // The handler is installed before the activity starts, so it catches errors from every
        // load during the test.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        val main = settings()
        open(main, R.id.edit_profile_button, R.id.editProfileFragment)
        app.waitUntil("the profile is filled in") { app.view<android.widget.EditText>(main, R.id.edit_profile_first_name_edit_text).text.toString() == "Anna" }
        app.waitUntil("the country is filled in") { app.view<EditText>(main, R.id.edit_profile_country_text_view).text.toString() == "Poland" }
        app.type(main, R.id.edit_profile_country_text_view, "poland")
        app.waitUntil("the country takes the list's spelling") { app.view<EditText>(main, R.id.edit_profile_country_text_view).text.toString() == "Poland" }
        app.waitUntil("save is enabled") { app.view<View>(main, R.id.edit_profile_save_button).isEnabled }
        // An empty first name must disable save.
        app.type(main, R.id.edit_profile_first_name_edit_text, "")
        app.waitUntil("an emptied first name disables save") { !app.view<View>(main, R.id.edit_profile_save_button).isEnabled }
        app.type(main, R.id.edit_profile_first_name_edit_text, "Annabel")
        app.waitUntil("save is enabled") { app.view<View>(main, R.id.edit_profile_save_button).isEnabled }
        app.click(main, R.id.edit_profile_save_button)
        // The server's copy of the profile, not the screen, confirms the save.
        app.waitUntil("the server has the new name") { app.api(ANNA, "users/me").asJsonObject["firstName"].asString == "Annabel" }
        app.waitForText(main, main.getString(R.string.edit_profile_success_message))
        // The handler is reset before the assertion, so a failing assertion does not leave it
        // installed; an empty list means no error went unhandled.
        RxJavaPlugins.setErrorHandler(null)
        assertEquals(listOf<Throwable>(), errors)
    }

    @Test
    fun aFailedAccountDeletionIsReportedAndARetrySignsTheUserOut() {
        val main = settings()
        // With the server down, accepting the deletion must show the server-unavailable message
        // instead of signing out.
        app.server.down(true)
        app.click(main, R.id.settings_delete_account_button)
        app.clickText(main, main.getString(R.string.accept_capital_letters))
        app.waitForText(main, main.getString(R.string.error_server_unavailable))
        // With the server back, the same steps must end the session.
        app.server.down(false)
        app.click(main, R.id.settings_delete_account_button)
        app.clickText(main, main.getString(R.string.accept_capital_letters))
        app.waitUntil("the dashboard offers sign-in again") {
            app.destination(main) == R.id.dashboardFragment &&
                main.findViewById<View>(R.id.dashboard_create_account_layout)?.visibility == View.VISIBLE
        }
    }

    @Test
    fun passwordChangeIsRequiredOnNextSignIn() {
        val main = settings()
        open(main, R.id.change_password_button, R.id.changePasswordFragment)
        app.type(main, R.id.change_password_old_password_edit_text, "secret123")
        // "short" breaks the password rule, while the current password's field must show no error,
        // so only the new password is blamed.
        app.type(main, R.id.change_password_new_password_edit_text, "short")
        app.type(main, R.id.change_password_new_password_confirmation_edit_text, "short")
        app.click(main, R.id.change_password_button)
        app.waitUntil("the short new password, not the current one, is refused") {
            app.view<EditText>(main, R.id.change_password_new_password_edit_text).error?.toString() == main.getString(R.string.invalid_password) &&
                app.view<EditText>(main, R.id.change_password_old_password_edit_text).error == null
        }
        app.type(main, R.id.change_password_new_password_edit_text, "secret789")
        app.type(main, R.id.change_password_new_password_confirmation_edit_text, "secret789")
        submit(main, R.id.change_password_button, main.getString(R.string.change_password_success_message))
        // A request made with the new password proves the change on the server, and the returned
        // first name confirms it is the same account.
        assertEquals("Anna", app.api(ANNA, "users/me", password = "secret789").asJsonObject["firstName"].asString)
    }

    @Test
    fun emailChangeIsSavedOnTheServer() {
        val main = settings()
        open(main, R.id.change_email_button, R.id.changeEmailFragment)
        app.type(main, R.id.change_email_email_edit_text, "anna.new@example.com")
        app.type(main, R.id.change_email_password_edit_text, "secret123")
        submit(main, R.id.change_email_button, main.getString(R.string.change_email_success_message))
        // Querying with the new address as the login confirms the e-mail change.
        assertEquals("Anna", app.api("anna.new@example.com", "users/me").asJsonObject["firstName"].asString)
    }

    @Test
    fun aboutShowsTheVersionAndLeadsToLicences() {
        val main = settings()
        open(main, R.id.settings_about_application_button, R.id.aboutApplicationFragment)
        // The expected text is the format string filled with the installed package's versionName,
        // so the screen must show exactly that.
        val version = main.packageManager.getPackageInfo(main.packageName, 0).versionName
        assertNotNull(version)
        app.waitForText(main, main.getString(R.string.about_application_version, version))
        open(main, R.id.about_application_licenses_button, R.id.licensesFragment)
    }

    @Test
    fun licencesListTheThirdPartyLibraries() {
        val main = settings()
        open(main, R.id.settings_about_application_button, R.id.aboutApplicationFragment)
        open(main, R.id.about_application_licenses_button, R.id.licensesFragment)
        // Two library names taken from the licences text.
        app.waitForText(main, "Retrofit:")
        app.waitForText(main, "Dagger 2:")
    }

    @Test
    fun aPhotoTakenWithTheCameraBecomesTheAvatarAndCanBeRemoved() {
        val errors = mutableListOf<Throwable>() // errors no subscriber handles: on a device they end the app
        // Set before the activity starts, as in the name-editing test.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        val main = settings()
        open(main, R.id.edit_profile_button, R.id.editProfileFragment)
        app.waitUntil("the profile is filled in") { app.view<android.widget.EditText>(main, R.id.edit_profile_first_name_edit_text).text.toString() == "Anna" }
        // The earlier picture, or null when it is absent, lets the wait below tell a new upload
        // from the old value.
        val before = app.api(ANNA, "users/me").asJsonObject["picture"]?.toString()
        app.click(main, R.id.edit_profile_avatar_image_view)
        app.click(main, R.id.camera_text_view)
        // The camera option must start CameraActivity, and startNext then creates it.
        assertEquals(CameraActivity::class.java.name, app.startedClass(main))
        // The permission is granted before the camera activity is created, so it can open the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val camera = app.startNext(main)
        app.click(camera, R.id.camera_capture_button)
        app.waitUntil("the photo shows in the cropper") { app.view<View>(camera, R.id.image_cropper_container).visibility == View.VISIBLE }
        // An explicit 800 by 800 crop rectangle, x 200 to 1000 and y 100 to 900, is set instead of
        // dragging the handles.
        app.view<CropImageView>(camera, R.id.image_cropper_view).cropRect = Rect(200, 100, 1000, 900)
        app.click(camera, R.id.image_cropper_accept_button)
        // Finishing means the cropper has returned its result, and returnTo delivers it to the
        // editing screen in main.
        app.waitUntil("the cropped photo is returned") { camera.isFinishing }
        app.returnTo(main, camera)
        app.waitUntil("the server has a new avatar") {
            // The new picture must differ from the earlier value and be a JSON object.
            app.api(ANNA, "users/me").asJsonObject["picture"]?.let { it.toString() != before && it.isJsonObject } == true
        }
        app.click(main, R.id.edit_profile_avatar_image_view)
        app.click(main, R.id.remove_avatar_text_view)
        // After removal, picture is no longer a JSON object: absent, null or some other value.
        app.waitUntil("the new avatar is removed on the server") { app.api(ANNA, "users/me").asJsonObject["picture"]?.isJsonObject != true }
        // Save is tapped only once the progress bar is hidden, so it does not overlap the removal.
        app.waitUntil("the removal has ended") { app.view<View>(main, R.id.layout_progress_bar).visibility != View.VISIBLE }
        app.click(main, R.id.edit_profile_save_button)
        app.waitForText(main, main.getString(R.string.edit_profile_success_message))
        RxJavaPlugins.setErrorHandler(null)
        assertEquals(listOf<Throwable>(), errors)
    }
}
