/*
 * Groups an AndroidInjector interface for NotificationsFragment with its abstract builder; the
 * builder class is implicitly public and static inside the interface.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.global.notifications.NotificationsFragment;

import dagger.android.AndroidInjector;

public abstract class NotificationsFragmentBuilderModule {

    public interface Builder extends AndroidInjector<NotificationsFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<NotificationsFragment> {
        }
    }
}
