/*
 * Enqueues, per event id, a LoadRemainingEventComponentsWorker that runs only while the device is
 * connected; the unique work name is the prefix plus the id, so jobs of different events never
 * replace each other.
 */
package com.quaderel.app.common.work

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.quaderel.app.common.work.worker.LoadRemainingEventComponentsWorker
import com.quaderel.domain.repository.notifier.DomainNotifier

/**
 * Schedules the app's background work through WorkManager.
 */
class WorkManagerRepository(private val _context: Context) : DomainNotifier {

    /**
     * Runs once a connection is available; scheduling the same event again replaces the waiting
     * work.
     */
    override fun scheduleWorkForEvent(eventId: Int) {
        // The id goes in as input data under the worker's own key, which its doWork reads back.
        val request = OneTimeWorkRequest.Builder(LoadRemainingEventComponentsWorker::class.java)
            .setInputData(Data.Builder().putInt(LoadRemainingEventComponentsWorker.KEY_EVENT_ID, eventId).build())
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(_context)
            .enqueueUniqueWork(LOAD_REMAINING_EVENT_COMPONENTS + eventId, ExistingWorkPolicy.REPLACE, request)
    }

    companion object {
        /**
         * For event 42 the unique work name becomes load_remaining_event_components_42.
         */
        const val LOAD_REMAINING_EVENT_COMPONENTS = "load_remaining_event_components_"
    }
}
