/*
 * Two static setters write a ViewModelFactory and a PushNotificationHelper into the matching
 * InboxThreadFragment fields. They touch separate fields, so they can run in either order, and
 * each overwrites its field.
 */
package com.quaderel.app.ui.global.inbox.thread;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;
import com.quaderel.app.firebase.PushNotificationHelper;

public final class InboxThreadMembersInjector {
    public static void injectViewModelFactory(InboxThreadFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectFirebaseHelper(InboxThreadFragment instance, PushNotificationHelper pushNotificationHelper) {
        instance.pushNotificationHelper = pushNotificationHelper;
    }
}
