package com.quaderel.app.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Receives the push messages; the injected handler shows them or hands them to the open screens.
 */
class FCMService : FirebaseMessagingService() {

    @Inject
    lateinit var messageHandler: PushNotificationHelper

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        messageHandler.handleMessage(this, remoteMessage)
    }
}
