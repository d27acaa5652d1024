/*
 * Holds an AndroidInjector interface for ExhibitorsFragment, named ExhibitorsFragmentSubcomponent,
 * and its abstract Builder, inside an abstract class that is never instantiated itself.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.event.exhibitors.ExhibitorsFragment;

import dagger.android.AndroidInjector;

public abstract class ExhibitorsFragmentBuilderModule_ContributeExhibitorsFragmentInject {

    public interface ExhibitorsFragmentSubcomponent extends AndroidInjector<ExhibitorsFragment> {

        abstract class Builder extends AndroidInjector.Builder<ExhibitorsFragment> {
        }
    }
}
