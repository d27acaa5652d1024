/*
 * Declares an injector interface for NotificationDetailsFragment that inherits
 * inject(NotificationDetailsFragment), with an abstract Builder of the same type inside it.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.global.notifications.details.NotificationDetailsFragment;

import dagger.android.AndroidInjector;

public abstract class NotificationDetailsSubcomponent {

    public interface Subcomponent extends AndroidInjector<NotificationDetailsFragment> {

        abstract class Builder extends AndroidInjector.Builder<NotificationDetailsFragment> {
        }
    }
}
