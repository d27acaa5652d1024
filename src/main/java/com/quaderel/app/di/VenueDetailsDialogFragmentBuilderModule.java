/*
 * Declares an injector interface for VenueDetailsDialogFragment and an abstract
 * AndroidInjector.Builder for it, nested in the interface.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment;

import dagger.android.AndroidInjector;

public abstract class VenueDetailsDialogFragmentBuilderModule {

    public interface Builder extends AndroidInjector<VenueDetailsDialogFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<VenueDetailsDialogFragment> {
        }
    }
}
