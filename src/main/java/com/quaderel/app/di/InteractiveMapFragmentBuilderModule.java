/*
 * An abstract holder class contains an AndroidInjector interface for InteractiveMapFragment and,
 * inside that interface, an abstract AndroidInjector.Builder of the same type.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.interactivemap.InteractiveMapFragment;

import dagger.android.AndroidInjector;

public abstract class InteractiveMapFragmentBuilderModule {

    public interface Builder extends AndroidInjector<InteractiveMapFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<InteractiveMapFragment> {
        }
    }
}
