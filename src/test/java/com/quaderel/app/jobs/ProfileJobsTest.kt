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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.letsmanageit.events.R

/** G14 another user's profile. */
class ProfileJobsTest : JobsTestBase() {

    private fun myProfile() = signedInMain().also { main ->
        app.navigate(main, R.id.myProfileFragment)
        app.waitForText(main, "Anna Nowak")
    }

    @Test
    fun g14_addingAnotherUserAsFriendSendsAnInvitation() {
        val main = signedInMain()
        app.navigate(main, R.id.userProfileFragment, bundleOf("user_id" to "u4"))
        app.waitForText(main, "Dan Lee")
        app.click(main, R.id.person_profile_add_to_friends_button)
        app.waitUntil("Dan has Anna's invitation") { app.api(DAN, "users/me/friend_invitations").toString().contains("Anna") }
    }

}
