/*
 * Exercises AuthorizeActivity's sign-in screens against the test server through the AppTestSupport
 * helpers. Each test starts the activity, types into and clicks its views by id, and waits until
 * the UI or the activity's finishing state shows the outcome. It then checks the result code or
 * the server's data. register and fillRegistration must run in that order, because the GDPR step
 * only appears after step one's Next. The LinkedIn test sets the events.linkedin.url system
 * property to a path on the test server and clears it in finally, so later tests see no such
 * property.
 */
package com.quaderel.app.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import java.net.HttpURLConnection
import java.net.URL
import android.widget.CheckBox
import com.quaderel.app.AppTestSupport.Companion.ANNA
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.global.authorize.LinkedInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import pl.letsmanageit.events.R

/** The sign-in flow: e-mail login (and a refused password), LinkedIn, register step one, GDPR consent, forgot password. */
class AuthorizeJobsTest : JobsTestBase() {

    /**
     * A null mode falls back to the register mode string, so register() with no argument opens
     * step one of registration.
     */
    private fun register(mode: String? = null): AuthorizeActivity =
        app.start(AuthorizeActivity::class.java, Intent().putExtra("authorization_mode", mode ?: "authorization_mode_register"))

    private fun fillRegistration(activity: Activity, email: String) {
        app.type(activity, R.id.register_first_name_edit_text, "Eve")
        app.type(activity, R.id.register_last_name_edit_text, "Stone")
        app.type(activity, R.id.register_email_edit_text, email)
        app.type(activity, R.id.register_password_edit_text, "secret456")
        app.click(activity, R.id.register_next_button)
        // The wait ends only once the GDPR register button exists in the hierarchy, so callers can
        // touch the consent views as soon as this returns.
        app.waitUntil("the GDPR step shows") { activity.findViewById<View>(R.id.gdpr_register_button) != null }
    }

    @Test
    fun emailLoginAuthorizesTheApp() {
        val auth = app.signIn(ANNA)
        // RESULT_OK on the returned activity shows the login succeeded; the dashboard check below
        // then confirms that MainActivity sees the signed-in state.
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        val main = app.launchMain()
        app.waitUntil("the dashboard no longer offers sign-in") { app.view<View>(main, R.id.dashboard_create_account_layout).visibility != View.VISIBLE }
    }

    @Test
    fun wrongPasswordShowsAnErrorAndStaysOnLogin() {
        val auth = app.start(AuthorizeActivity::class.java)
        app.type(auth, R.id.login_email_edit_text, ANNA)
        app.type(auth, R.id.login_password_edit_text, "wrong-password")
        app.click(auth, R.id.login_login_button)
        app.waitUntil("an error dialog shows") { app.latestDialog() != null }
        // A refused password leaves the activity running. The next step types a malformed address
        // to check that field validation shows the error_email string.
        assertFalse(auth.isFinishing)
        app.type(auth, R.id.login_email_edit_text, "anna@")
        app.waitUntil("a badly formed e-mail shows its error") { app.view<EditText>(auth, R.id.login_email_edit_text).error?.toString() == auth.getString(R.string.error_email) }
    }

    @Test
    fun linkedInSignInTradesItsCodeForATokenThatSignsIn() {
        System.setProperty("events.linkedin.url", app.server.baseUrl() + "linkedin/oauth/v2/")
        try {
            val auth = app.start(AuthorizeActivity::class.java)
            app.click(auth, R.id.login_login_with_linkedin_image_view)
            assertEquals(LinkedInActivity::class.java.name, app.startedClass(auth))
            val linkedIn = app.startNext(auth)
            val web = app.view<WebView>(linkedIn, R.id.linked_in_web_view)
            // The web view's page: LinkedIn's stand-in consents and redirects back with a code.
            val page = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
            // Redirects are not followed, so the 302 and its Location header, which carries the
            // code, can be handed to the web view client by hand.
            page.instanceFollowRedirects = false
            assertEquals(302, page.responseCode)
            // A true return means the client handles the redirect URL itself instead of letting
            // the web view load it; the wait below shows the activity then finishes.
            assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, page.getHeaderField("Location")))
            app.waitUntil("the code is traded for a token") { linkedIn.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(linkedIn).resultCode)
            // Hands the finished LinkedIn activity's result back to the authorize screen, which
            // must then finish with RESULT_OK as well.
            app.returnTo(auth, linkedIn)
            app.waitUntil("the LinkedIn token signs in") { auth.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        } finally {
            System.clearProperty("events.linkedin.url")
        }
    }

    @Test
    fun registerStepOneLeadsToConsent() {
        val auth = register()
        fillRegistration(auth, "eve@example.com")
        assertFalse(app.view<CheckBox>(auth, R.id.gdpr_terms_checkbox).isChecked)
    }

    @Test
    fun consentCreatesTheAccount() {
        val auth = register()
        fillRegistration(auth, "eve@example.com")
        // The register button starts disabled. The clicks below check that it is enabled only
        // while both boxes are ticked, including after one box is unticked and ticked again.
        assertFalse(app.view<View>(auth, R.id.gdpr_register_button).isEnabled)
        app.view<CheckBox>(auth, R.id.gdpr_terms_checkbox).performClick()
        app.view<CheckBox>(auth, R.id.gdpr_gdpr_checkbox).performClick()
        app.waitUntil("register is enabled") { app.view<View>(auth, R.id.gdpr_register_button).isEnabled }
        app.view<CheckBox>(auth, R.id.gdpr_gdpr_checkbox).performClick()
        app.waitUntil("unticking a box disables register") { !app.view<View>(auth, R.id.gdpr_register_button).isEnabled }
        app.view<CheckBox>(auth, R.id.gdpr_gdpr_checkbox).performClick()
        app.waitUntil("register is enabled") { app.view<View>(auth, R.id.gdpr_register_button).isEnabled }
        app.click(auth, R.id.gdpr_register_button)
        app.waitUntil("the account is created") { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        // Fetching users/me with the new e-mail and password proves the server stored the account
        // with the typed first name.
        val me = app.api("eve@example.com", "users/me", password = "secret456").asJsonObject
        assertEquals("Eve", me["firstName"].asString)
    }

    @Test
    fun forgotPasswordSendsTheReminder() {
        val auth = app.start(AuthorizeActivity::class.java)
        app.click(auth, R.id.login_forgot_password_button)
        app.waitUntil("the forgot-password screen shows") { auth.findViewById<View>(R.id.forgot_password_send_button) != null }
        app.type(auth, R.id.forgot_password_email_edit_text, ANNA)
        app.waitUntil("send is enabled") { app.view<View>(auth, R.id.forgot_password_send_button).isEnabled }
        app.click(auth, R.id.forgot_password_send_button)
        app.waitForText(auth, auth.getString(R.string.forgot_password_email_sent))
    }
}
