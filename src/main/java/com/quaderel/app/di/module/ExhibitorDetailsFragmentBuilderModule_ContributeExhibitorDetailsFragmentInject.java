/*
 * Declares ExhibitorDetailsFragmentSubcomponent, an injector interface whose inherited inject
 * method takes an ExhibitorDetailsFragment, and an abstract Builder extending
 * AndroidInjector.Builder for that fragment.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsFragment;

import dagger.android.AndroidInjector;

public abstract class ExhibitorDetailsFragmentBuilderModule_ContributeExhibitorDetailsFragmentInject {

    public interface ExhibitorDetailsFragmentSubcomponent extends AndroidInjector<ExhibitorDetailsFragment> {

        abstract class Builder extends AndroidInjector.Builder<ExhibitorDetailsFragment> {
        }
    }
}
