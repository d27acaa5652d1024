/*
 * Assigns a ViewModelFactory to a NotificationsFragment's viewModelFactory field; a null fragment
 * throws NullPointerException.
 */
package com.quaderel.app.ui.global.notifications;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class NotificationsFragmentMembersInjector {
    public static void injectViewModelFactory(NotificationsFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
