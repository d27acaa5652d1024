/*
 * Assigns the given PushNotificationHelper to the service's messageHandler field, replacing any
 * earlier value.
 */
package com.quaderel.app.firebase;

public final class FcmServiceMembersInjector {

    public static void injectMessageHandler(FCMService service, PushNotificationHelper pushNotificationHelper) {
        service.messageHandler = pushNotificationHelper;
    }
}
