/*
 * Dagger module that takes the system NotificationManager from the Context and passes it to a new
 * PushNotificationHelper on each injection.
 */
package com.quaderel.app.di

import android.app.NotificationManager
import android.content.Context
import com.quaderel.app.firebase.PushNotificationHelper
import dagger.Module
import dagger.Provides

@Module
open class NotificationModule {

    @Provides
    fun provideNotificationManager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Provides
    fun provideNotificationHelper(notificationManager: NotificationManager): PushNotificationHelper =
        PushNotificationHelper(notificationManager)

}
