package com.quaderel.app.ui.event.photobooth

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.EventComponentJobsBase
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pl.letsmanageit.events.R

/** E34–E36: the photo booth of event 1 (component 15, one photo by Bob), its one-time intro, a photo in full. */
class PhotoBoothJobsTest : EventComponentJobsBase() {

    private fun photoBooth(): MainActivity = component("Photo booth", R.id.photoBoothFragment).also { main ->
        app.waitUntil("the intro shows") { app.latestDialog()?.findViewById<View>(R.id.photo_booth_onboarding_ok_button) != null }
        app.click(main, R.id.photo_booth_onboarding_ok_button)
    }

    private fun photos(main: MainActivity): List<View> {
        val list = app.view<RecyclerView>(main, R.id.photo_booth_recycler_view)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.photo_item_image_view) }
    }

    @Test
    fun e34_theGalleryShowsTheComponentsPhotos() {
        val main = photoBooth()
        app.waitUntil("the photo shows") { photos(main).isNotEmpty() }
        assertEquals(1, photos(main).size)
    }

    @Test
    fun e35_theIntroShowsOnlyOnTheFirstVisit() {
        val main = photoBooth()
        openComponent(main, "Quiz", R.id.quizFragment)
        openComponent(main, "Photo booth", R.id.photoBoothFragment)
        app.waitUntil("the photo shows") { photos(main).isNotEmpty() }
        assertNull(app.latestDialog()?.findViewById<ViewGroup>(R.id.photo_booth_onboarding_ok_button))
    }

    @Test
    fun e36_tappingAPhotoOpensItInFull() {
        val main = photoBooth()
        app.waitUntil("the photo shows") { photos(main).isNotEmpty() }
        var v: View? = photos(main).first()
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        waitFor(main, R.id.photoFragment)
    }
}
