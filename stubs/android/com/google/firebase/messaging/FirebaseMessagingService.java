// Stand-in of Firebase's push service (firebase-messaging is not served here): Android delivers a push
// to the app's service as an Intent with ACTION_MESSAGING_EVENT and the message's data as extras;
// this base class turns it into a RemoteMessage for onMessageReceived. A test starts the service
// with such an Intent (Robolectric.buildService(service, intent).create().startCommand(0, 1)).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** The action of the Intent a push arrives with (and of the service's intent filter). */
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    /** Called with each message that arrives. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
