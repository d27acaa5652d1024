/*
 * An injector interface for AttendeesFragment plus its abstract AndroidInjector.Builder; all
 * behaviour is inherited from dagger.android.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.attendees.AttendeesFragment;

import dagger.android.AndroidInjector;

public abstract class AttendeesFragmentBuilderModule {

    public interface Builder extends AndroidInjector<AttendeesFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<AttendeesFragment> {
        }
    }
}
