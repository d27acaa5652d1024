/*
 * Declares an AndroidInjector subcomponent type for EventTagPickerActivity, with a Builder
 * extending AndroidInjector.Builder for that activity.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.tag.EventTagPickerActivity;

import dagger.android.AndroidInjector;

public abstract class EventTagPickerModule {

    public interface EventTagPickerSubcomponent extends
            AndroidInjector<EventTagPickerActivity> {

        abstract class Builder extends AndroidInjector.Builder<EventTagPickerActivity> {

        }
    }
}
