package com.quaderel.app.background

import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.quaderel.app.MeetingAppApplication
import com.quaderel.app.common.work.worker.ReminderWorker
import com.quaderel.app.ui.event.exhibitors.ExhibitorsFragment
import com.quaderel.app.ui.event.waitForScreen
import com.quaderel.app.ui.event.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.letsmanageit.events.R

/** WorkManager jobs: an opened event's remaining components loaded in the background, and meeting reminders. */
class WorkJobsTest : BackgroundJobsBase() {

    private val application = RuntimeEnvironment.getApplication() as MeetingAppApplication

    /**
     * WorkManager keeps one instance per process: this test's application gets its own, built from the
     * application's Configuration (its WorkerFactory, WorkManager's own executors), as on-demand start builds it.
     */
    @Before
    fun workManagerOfThisApplication() {
        val configuration = application.workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(application, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))
    }

    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    private fun work(name: String): WorkInfo = WorkManager.getInstance(application).getWorkInfosForUniqueWork(name).get().single()

    /** The work waits in Android's job scheduler; when its time and constraints come, the scheduler's job starts it (as SystemJobService does). */
    private fun runAsTheJobSchedulerDoes(work: () -> WorkInfo): WorkInfo {
        val id = work().id.toString()
        val jobs = (application.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs
        assertTrue("the work waits in the job scheduler", jobs.any { it.extras.getString("EXTRA_WORK_SPEC_ID") == id })
        WorkManagerImpl.getInstance(application).startWork(id)
        app.waitUntil("the work has run") { work().state.isFinished }
        return work()
    }

    @Test
    fun openingAnEventLoadsItsRemainingComponentsInTheBackground() {
        val main = openEvent()
        app.waitUntil("the loading is scheduled") { runCatching { work("load_remaining_event_components_1") }.isSuccess }
        assertEquals(WorkInfo.State.SUCCEEDED, runAsTheJobSchedulerDoes { work("load_remaining_event_components_1") }.state)
        // Offline now: the exhibitors show from what the worker stored.
        app.server.down(true)
        openComponent(main, "Exhibitors", R.id.exhibitorsFragment)
        main.waitForScreen<ExhibitorsFragment>().requireView().waitForText("Initech")
    }

    @Test
    fun anAcceptedMeetingGetsAReminderPostedWhenDue() {
        // The event's agenda lists Anna's accepted meeting with Bob; loading it sets the meeting's reminder.
        val main = openEvent()
        main.window.decorView.waitForText("Coffee at the stand") // My schedule lists it below the keynote: scrolled to
        val reminderWork = { WorkManager.getInstance(application).getWorkInfosByTag(ReminderWorker::class.java.name).get().single() }
        app.waitUntil("the reminder is scheduled") { runCatching(reminderWork).isSuccess }
        assertEquals(WorkInfo.State.ENQUEUED, reminderWork().state)

        assertEquals(WorkInfo.State.SUCCEEDED, runAsTheJobSchedulerDoes(reminderWork).state)
        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val reminder = shadowOf(manager).allNotifications.single()
        assertEquals("Tech Summit", shadowOf(reminder).contentTitle)
        assertTrue(shadowOf(reminder).contentText.toString().contains("Bob Smith"))
    }
}
