package com.quaderel.app

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.letsmanageit.events.R

/**
 * The start job: the app starts from its manifest against the stand-in server, the dashboard lists the
 * events the server lists and, nobody being signed in, offers signing in.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun dashboardListsTheEventsTheServerLists() {
        assertTrue(RuntimeEnvironment.getApplication() is MeetingAppApplication)
        val titles = start.serverEventTitles()
        assertTrue(titles.isNotEmpty())

        val activity = start.launch { shown -> titles.all { it in shown } }

        val shown = start.textsScrolled(activity)
        titles.forEach { assertTrue("$it is not on the dashboard: $shown", it in shown) }
        // Nobody is signed in, so the dashboard offers signing in.
        assertTrue(activity.getString(R.string.create_account_title) in shown)
        assertTrue(activity.getString(R.string.create_account_log_in) in shown)
    }
}
