package com.quaderel.app.background

import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.quaderel.app.common.work.worker.LoadRemainingEventComponentsWorker
import com.quaderel.app.ui.event.EventComponentJobsBase
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.letsmanageit.events.R
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

/** B3–B4: WorkManager jobs: loading an opened event's remaining components, and session reminders. */
class WorkJobsTest : EventComponentJobsBase() {

    private fun work(main: MainActivity, name: String): List<WorkInfo> = WorkManager.getInstance(main).getWorkInfosForUniqueWork(name).get()

    /** Builds the worker through the WorkerFactory the application gives WorkManager, and runs it off the main thread. */
    private fun runWorker(main: MainActivity, type: Class<out Worker>, input: Data): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val factory = (main.application as Configuration.Provider).workManagerConfiguration.workerFactory
        val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, executor,
            WorkManagerTaskExecutor(executor), factory, ProgressUpdater { _, _, _ -> SettableFuture.create() },
            ForegroundUpdater { _, _, _ -> SettableFuture.create() })
        val worker = factory.createWorker(main, type.name, params) as Worker
        val result = AtomicReference<ListenableWorker.Result>()
        executor.execute { result.set(worker.doWork()) }
        app.waitUntil("the worker finishes") { result.get() != null }
        return result.get()
    }

    @Test
    fun b3_openingAnEventLoadsItsRemainingComponentsInTheBackground() {
        val main = openEvent()
        assertEquals(1, work(main, "load_remaining_event_components_1").size)
        val input = Data.Builder().putInt(LoadRemainingEventComponentsWorker.KEY_EVENT_ID, 1).build()
        assertEquals(ListenableWorker.Result.success(), runWorker(main, LoadRemainingEventComponentsWorker::class.java, input))

        app.server.down(true)
        openComponent(main, "Resources", R.id.resourcesFragment)
        row(app.view<RecyclerView>(main, R.id.resources_categories_recycler_view), "Guides")
    }

    @Test
    fun b4_aSessionReminderIsScheduledBeforeItsStart() {
        val main = openEvent()
        app.waitUntil("the agenda shows") { app.destination(main) == R.id.agendaFragment }
        app.clickText(main, "Opening keynote")
        waitFor(main, R.id.sessionFragment)
        app.waitUntil("the reminder button shows") { main.findViewById<android.view.View>(R.id.session_desc_reminder_button)?.isShown == true }
        app.click(main, R.id.session_desc_reminder_button)
        val popup: PopupWindow = app.popup() ?: error("no reminder options")
        popup.contentView.findViewById<android.view.View>(R.id.popup_session_reminder_15_min_button).performClick()
        app.waitForText(main, main.getString(R.string.session_reminder_schedule_success))
        val reminder = work(main, "agenda_session_reminder_1").single()
        assertEquals(WorkInfo.State.ENQUEUED, reminder.state)
    }
}
