/*
 * Checks the profile screens: the signed-in user's own profile, another user's profile reached
 * from a list, the enlarged avatar dialog and the QR code dialog. A friend's profile must be
 * fetched once and offer neither add-friend nor video call, while DAN's profile shows both
 * buttons. The QR bitmap is decoded with ZXing to read back the user id. Each test signs in afresh
 * and steps through real navigation, waiting on the destination and on texts before it asserts.
 */
package com.quaderel.app.jobs

import android.view.View
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.quaderel.app.AppTestSupport.Companion.ANNA
import androidx.core.os.bundleOf
import com.quaderel.app.AppTestSupport.Companion.DAN
import com.quaderel.app.menu.ComponentHandler
import com.quaderel.data.database.RoomDB
import com.quaderel.data.storage.StorageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.letsmanageit.events.R

/** My profile, another user's profile, avatar preview, my QR code. */
class ProfileJobsTest : JobsTestBase() {

    /**
     * My profile, where tab 0 leads with nothing on the back stack. The tab's own tap can't get there: on
     * the dashboard it is already selected, and from another tab its pop of that screen is still pending
     * when it checks the back stack; so its handler is run as the bar runs it, from the dashboard.
     */
    private fun myProfile() = signedInMain().also { main ->
        ComponentHandler.handleBottomMenuClick(main, 0, StorageManager(main, RoomDB.getInstance(main))) {}
        // The destination alone does not show that data has arrived, so the wait for the user's
        // name confirms the profile has been drawn.
        app.waitUntil("my profile opens") { app.destination(main) == R.id.myProfileFragment }
        app.waitForText(main, "Anna Nowak")
    }

    @Test
    fun myProfileShowsTheSignedInUser() {
        val main = myProfile()
        // The job line, and ANNA, the e-mail address used to sign in.
        app.waitForText(main, "Engineer, Acme")
        app.waitForText(main, ANNA)
    }

    @Test
    fun aFriendsProfileLoadsOnceAndAnotherUserCanBeAddedAsFriend() {
        val main = signedInMain()
        // Tab position 1 shows a list that contains BOB's name.
        app.tabWhenShown(main, 1)
        app.waitForText(main, "Bob Smith")
        app.clickText(main, "Bob Smith")
        // The count is read after the page has stayed open a full second, so any repeated load of
        // users/u2 would push it above 1.
        app.waitUntil("Bob's profile is fetched") { app.server.calls("GET users/u2") > 0 }
        val open = System.currentTimeMillis() + 1_000
        app.waitUntil("the page stays open a second") { System.currentTimeMillis() > open }
        assertEquals("Bob's profile fetched once", 1, app.server.calls("GET users/u2"))
        assertFalse("no add for a friend", app.view<View>(main, R.id.person_profile_add_to_friends_button).isShown)
        assertFalse("no video call for a friend", app.view<View>(main, R.id.appbar_video_call_button).isShown)

        // Navigates straight to the profile by id, with the argument key user_id.
        app.navigate(main, R.id.userProfileFragment, bundleOf("user_id" to "u4"))
        app.waitForText(main, "Dan Lee")
        assertTrue("add for another user", app.view<View>(main, R.id.person_profile_add_to_friends_button).isShown)
        assertTrue("video call for another user", app.view<View>(main, R.id.appbar_video_call_button).isShown)
        app.click(main, R.id.person_profile_add_to_friends_button)
        // Checked on the server as DAN, whose invitation list must name the sender.
        app.waitUntil("Dan has Anna's invitation") { app.api(DAN, "users/me/friend_invitations").toString().contains("Anna") }
    }

    @Test
    fun tappingTheAvatarShowsItEnlarged() {
        val main = signedInMain()
        app.tabWhenShown(main, 1)
        app.waitForText(main, "Bob Smith")
        app.clickText(main, "Bob Smith")
        app.waitUntil("Bob's profile opens") { app.destination(main) == R.id.userProfileFragment }
        app.waitForText(main, "Globex")
        app.click(main, R.id.person_profile_avatar_view)
        app.waitUntil("the avatar preview opens") { app.destination(main) == R.id.avatarDialogFragment }
        // The avatar preview is a dialog, so its name view is looked up through latestDialog.
        app.waitUntil("it names the person") { app.latestDialog()?.findViewById<View>(R.id.avatar_dialog_name_text_view) != null }
        assertTrue(app.shows(main, "Bob Smith"))
    }

    @Test
    fun myQrCodeCarriesMyId() {
        val main = signedInMain()
        // The button may not be visible yet when the activity first shows, so the test waits for
        // it.
        app.waitUntil("the side menu offers the QR code") { main.findViewById<View>(R.id.side_menu_qr_code_button)?.visibility == View.VISIBLE }
        app.click(main, R.id.side_menu_qr_code_button)
        app.waitUntil("the QR dialog opens") { app.destination(main) == R.id.qrCodeDialog }
        app.waitUntil("the code is drawn") { app.latestDialog()?.findViewById<ImageView>(R.id.qr_code_dialog_image_view)?.drawable != null }
        // The drawn bitmap's pixels are fed to ZXing's QRCodeReader, and the decoded text must be
        // exactly the signed-in user's id, u1.
        val bitmap = (app.view<ImageView>(main, R.id.qr_code_dialog_image_view).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val code = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals("u1", code)
    }
}
