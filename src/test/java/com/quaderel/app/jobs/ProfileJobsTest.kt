package com.quaderel.app.jobs

import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.quaderel.app.AppTestSupport.Companion.DAN
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.letsmanageit.events.R

/** G13 my profile, G14 another user's profile, G15 avatar preview, G16 my QR code. */
class ProfileJobsTest : JobsTestBase() {

    private fun myProfile() = signedInMain().also { main ->
        app.navigate(main, R.id.myProfileFragment)
        app.waitForText(main, "Anna Nowak")
    }

    @Test
    fun g13_myProfileShowsTheSignedInUser() {
        val main = myProfile()
        assertTrue(app.texts(main).toString(), app.shows(main, "Developer"))
    }

    @Test
    fun g14_addingAnotherUserAsFriendSendsAnInvitation() {
        val main = signedInMain()
        app.navigate(main, R.id.userProfileFragment, bundleOf("user_id" to "u4"))
        app.waitForText(main, "Dan Lee")
        app.click(main, R.id.person_profile_add_to_friends_button)
        app.waitUntil("Dan has Anna's invitation") { app.api(DAN, "users/me/friend_invitations").toString().contains("Anna") }
    }

    @Test
    fun g15_tappingTheAvatarShowsItEnlarged() {
        val main = myProfile()
        app.click(main, R.id.person_profile_avatar_view)
        app.waitUntil("the avatar preview opens") { app.destination(main) == R.id.avatarDialogFragment }
        app.waitUntil("it names the person") { app.latestDialog()?.findViewById<View>(R.id.avatar_dialog_name_text_view) != null }
        assertTrue(app.shows(main, "Anna Nowak"))
    }

    @Test
    fun g16_myQrCodeIsShown() {
        val main = myProfile()
        app.click(main, R.id.person_profile_qr_code_image_view)
        app.waitUntil("the QR dialog opens") { app.destination(main) == R.id.qrCodeDialog }
        app.waitUntil("the code is drawn") { app.latestDialog()?.findViewById<ImageView>(R.id.qr_code_dialog_image_view)?.drawable != null }
        assertNotNull(app.view<ImageView>(main, R.id.qr_code_dialog_image_view).drawable)
        assertEquals(R.id.qrCodeDialog, app.destination(main))
    }
}
