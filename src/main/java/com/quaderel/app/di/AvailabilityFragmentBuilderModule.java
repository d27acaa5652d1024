/*
 * Carries only the AndroidInjector interface for AvailabilityFragment and an abstract builder that
 * adds nothing to AndroidInjector.Builder.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.availability.AvailabilityFragment;

import dagger.android.AndroidInjector;

public abstract class AvailabilityFragmentBuilderModule {

    public interface Builder extends AndroidInjector<AvailabilityFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<AvailabilityFragment> {
        }
    }
}
