/*
 * Nests the injector interface for CheckInFragment and an abstract builder of it, neither adding
 * anything to dagger.android's types.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.admin.checkin.event.CheckInFragment;

import dagger.android.AndroidInjector;

public abstract class CheckInFragmentBuilderModule {

    public interface Builder extends AndroidInjector<CheckInFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<CheckInFragment> {
        }
    }
}
