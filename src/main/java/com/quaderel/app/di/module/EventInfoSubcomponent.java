/*
 * Nests an AndroidInjector interface for EventInfoFragment and its abstract Builder inside an
 * abstract holder class.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.event.info.EventInfoFragment;

import dagger.android.AndroidInjector;

public abstract class EventInfoSubcomponent {

    public interface Subcomponent extends AndroidInjector<EventInfoFragment> {

        abstract class Builder extends AndroidInjector.Builder<EventInfoFragment> {
        }
    }
}
