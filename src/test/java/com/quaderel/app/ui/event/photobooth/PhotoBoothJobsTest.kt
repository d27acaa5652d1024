/*
 * Drives the photo booth of event 1 through the running app. Each test first opens it with
 * photoBooth, which dismisses the one-time intro dialog. The tests then read the gallery rows
 * through photos and compare them with the server's photo list from app.api. Along the way they
 * simulate a camera result by putting a bitmap in the fragment's cameraCache, and they like a
 * photo from its full-size screen.
 */
package com.quaderel.app.ui.event.photobooth

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.AppTestSupport.Companion.ANNA
import com.quaderel.app.ui.camera.CameraActivity
import com.quaderel.app.ui.event.EventComponentJobsBase
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pl.letsmanageit.events.R

/** The photo booth of event 1 (component 15, one photo by Bob), its one-time intro, a photo in full. */
class PhotoBoothJobsTest : EventComponentJobsBase() {

    /** Opens the photo booth from the side menu; its one-time intro comes up over it first. */
    private fun photoBooth(): MainActivity = openEvent().also { main ->
        if (!main.navigationManager.isSideMenuExpanded()) main.navigationManager.expandSideMenu()
        // Lets the side menu finish expanding before its list is tapped, so the Photo booth row is
        // laid out when tapText looks for it.
        app.idle()
        tapText(main.findViewById(R.id.side_menu_recycler_view), "Photo booth")
        // The failure message names the current navigation destination, so a timeout shows which
        // screen the app reached instead of the intro.
        app.waitUntil("the intro shows (at ${app.destination(main)?.let { main.resources.getResourceEntryName(it) }})") {
            app.latestDialog()?.findViewById<View>(R.id.photo_booth_onboarding_ok_button) != null
        }
        // The intro has to be dismissed before the fragment counts as shown; only then does
        // waitFor check the destination.
        app.click(main, R.id.photo_booth_onboarding_ok_button)
        waitFor(main, R.id.photoBoothFragment)
    }

    /**
     * Collects the image view of each row the recycler view has bound, so the count follows the
     * bound children rather than the adapter's item count. Rows without the image view are dropped
     * by mapNotNull.
     */
    private fun photos(main: MainActivity): List<View> {
        val list = app.view<RecyclerView>(main, R.id.photo_booth_recycler_view)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.photo_item_image_view) }
    }

    @Test
    fun theGalleryShowsTheComponentsPhotosAndTakesANewOne() {
        val main = photoBooth()
        app.waitUntil("the photo shows") { photos(main).isNotEmpty() }
        // The component starts with exactly one photo, so any other count means the gallery
        // dropped or repeated it.
        assertEquals(1, photos(main).size)
        app.click(main, R.id.photo_booth_add_photo_fab)
        app.waitUntil("the photo options show") { app.latestDialog()?.findViewById<View>(R.id.camera_text_view) != null }
        app.click(main, R.id.camera_text_view)
        assertEquals(CameraActivity::class.java.name, app.startedClass(main))
        // The camera screen hands its picture back through the shared cache, as CameraActivity does
        (app.fragment(main) as PhotoBoothFragment).cameraCache.put("camera_result", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        app.resumeWithResult(main, Activity.RESULT_OK, null)
        // Two entries on the server are the seeded photo plus the new upload.
        app.waitUntil("the server has the photo") { app.api(ANNA, "events/1/components/15/photos").asJsonArray.size() == 2 }
        app.waitUntil("the gallery shows it") { photos(main).size == 2 }
    }

    @Test
    fun theIntroShowsOnlyOnTheFirstVisit() {
        val main = photoBooth()
        // Leaving for another component and coming back re-enters the photo booth, so a second
        // intro here would mean the first dismissal was not remembered.
        openComponent(main, "About", R.id.eventInfoFragment)
        openComponent(main, "Photo booth", R.id.photoBoothFragment)
        app.waitUntil("the photo shows") { photos(main).isNotEmpty() }
        // The result is null when no dialog is open or the newest one has no intro button.
        assertNull(app.latestDialog()?.findViewById<ViewGroup>(R.id.photo_booth_onboarding_ok_button))
    }

    @Test
    fun tappingAPhotoOpensItInFullAndTakesALike() {
        val main = photoBooth()
        app.waitUntil("the photo shows") { photos(main).isNotEmpty() }
        var v: View? = photos(main).first()
        // The image view itself is not clickable, so this climbs the parents to the first
        // clickable ancestor, which is the row. If none is found, v!! fails the test.
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        waitFor(main, R.id.photoFragment)
        app.waitForText(main, "Bob Smith")
        app.click(main, R.id.photo_like_button)
        // Reads likesCounter of the first photo from the server; a value of 1 shows that the tap
        // on the like button reached the API.
        app.waitUntil("the server counts the like") { app.api(ANNA, "events/1/components/15/photos").asJsonArray[0].asJsonObject["likesCounter"].asInt == 1 }
    }
}
