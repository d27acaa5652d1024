/*
 * Starts MainActivity directly. With a signed-in user, bottom-bar positions 2 and 4 lead to the
 * inbox and settings. Without one, the first launch starts OnboardingActivity, and once its pages
 * have been read through, a later launch no longer does.
 */
package com.quaderel.app.jobs

import androidx.viewpager.widget.ViewPager
import com.quaderel.app.ui.global.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.letsmanageit.events.R

/** The main shell (nav host, bottom bar), onboarding. */
class StartJobsTest : JobsTestBase() {

    @Test
    fun shellTabsOpenTheirScreens() {
        app.signIn()
        val main = app.launchMain()
        app.tab(main, 2)
        app.waitUntil("the inbox tab opens the inbox") { app.destination(main) == R.id.inboxFragment }
        app.tab(main, 4)
        app.waitUntil("the settings tab opens settings") { app.destination(main) == R.id.settingsFragment }
    }

    @Test
    fun onboardingOpensOnFirstLaunchAndNotOnceRead() {
        // Launched before any sign-in, as the app's first launch.
        val main = app.launchMain()
        assertEquals(OnboardingActivity::class.java.name, app.startedClass(main))
        val onboarding = app.startNext(main)
        val titles = onboarding.resources.getStringArray(R.array.onboarding_titles)
        assertTrue(app.shows(onboarding, titles[0]))
        // N titles need N-1 taps of next to reach the last page; with 4 titles, 3 taps reach index
        // 3, and one more tap finishes onboarding.
        repeat(titles.size - 1) { app.click(onboarding, R.id.onboarding_next_button) }
        assertEquals(titles.size - 1, app.view<ViewPager>(onboarding, R.id.onboarding_view_pager).currentItem)
        assertTrue(app.shows(onboarding, titles.last()))
        app.click(onboarding, R.id.onboarding_next_button)
        assertTrue(onboarding.isFinishing)
        app.returnTo(main, onboarding)
        // The relaunch waits until the first-launch flag has been cleared, since the next launch
        // reads it.
        app.waitUntil("the first launch is over") { !main.mainViewModel.isFirstLaunch() }
        val again = app.launchMain()
        assertNotEquals(OnboardingActivity::class.java.name, app.startedClass(again))
    }
}
