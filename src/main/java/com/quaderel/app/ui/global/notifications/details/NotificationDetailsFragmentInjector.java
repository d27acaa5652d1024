/*
 * Hands a ViewModelFactory to a NotificationDetailsFragment by writing it straight into the
 * fragment's viewModelFactory field.
 */
package com.quaderel.app.ui.global.notifications.details;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class NotificationDetailsFragmentInjector {
    public static void injectComponent(NotificationDetailsFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
