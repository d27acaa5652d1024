package com.quaderel.app.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.common.deeplink.DeepLinkHelper
import pl.letsmanageit.events.R

/**
 * Shows push messages and reminders as system notifications. A push that arrives while a screen
 * listens (MainViewModel.pushNotificationLiveData, e.g. an open inbox thread) is handed to it
 * instead, and the screen decides whether to show it.
 */
class PushNotificationHelper(private val _notificationManager: NotificationManager) {

    /**
     * Pushes for the open screens; MainActivity hands it to MainViewModel. It belongs to this helper, one per
     * application graph, not to the process: a screen of an earlier application must not take this one's pushes.
     */
    val pushNotificationLiveData = SingleLiveEvent<PushNotificationUIModel>()

    fun handleMessage(context: Context, remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val pushNotification = PushNotificationUIModel(
            data[KEY_TITLE].orEmpty(),
            data[KEY_MESSAGE].orEmpty(),
            data[KEY_DEEP_LINK]?.let { DeepLinkHelper.trimToValidDeepLink(it) }.orEmpty()
        )
        if (pushNotificationLiveData.hasActiveObservers()) {
            pushNotificationLiveData.postValue(pushNotification)
        } else {
            showNotification(context, pushNotification)
        }
    }

    /**
     * Tapping the notification opens the launcher activity with the deep link as its data. One
     * notification is kept per link, so a newer push for the same link replaces the older one.
     */
    fun showNotification(context: Context, pushNotification: PushNotificationUIModel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            _notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.notifications), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val intent = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent())
            .apply { if (pushNotification.payload.isNotEmpty()) data = Uri.parse(pushNotification.payload) }
        val notificationId = if (pushNotification.payload.isNotEmpty()) pushNotification.payload.hashCode() else System.currentTimeMillis().toInt()
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.icon_notification)
            .setContentTitle(pushNotification.title)
            .setContentText(pushNotification.message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(pushNotification.message))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(context).notify(notificationId, notification)
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_MESSAGE = "message"
        const val KEY_DEEP_LINK = "dl"
        private const val CHANNEL_ID = "notifications"
    }
}
