/*
 * Shows the title, message and payload that CommonWorkRepository.schedule puts in the input data
 * as one notification through PushNotificationHelper; the payload is the deep link path to the
 * session or the meeting's component.
 */
package com.quaderel.app.common.work.worker

import android.app.NotificationManager
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.quaderel.app.firebase.PushNotificationHelper
import com.quaderel.app.firebase.PushNotificationUIModel

/**
 * Posts a reminder (of a session or a meeting) as a notification when it is due; WorkManager
 * builds it itself.
 */
class ReminderWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A missing key becomes an empty string instead of stopping the job.
        PushNotificationHelper(notificationManager).showNotification(
            applicationContext,
            PushNotificationUIModel(
                inputData.getString(KEY_TITLE).orEmpty(),
                inputData.getString(KEY_MESSAGE).orEmpty(),
                inputData.getString(KEY_PAYLOAD).orEmpty()
            )
        )
        return Result.success()
    }

    companion object {
        /**
         * These keys are shared with CommonWorkRepository.schedule, which writes the values under
         * them.
         */
        const val KEY_TITLE = "title"
        const val KEY_MESSAGE = "message"
        const val KEY_PAYLOAD = "payload"
    }
}
