/*
 * Declares the AndroidInjector for VenuesCategoriesFragment plus an abstract
 * AndroidInjector.Builder for the same fragment; the enclosing class has no members of its own.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.venues.VenuesCategoriesFragment;

import dagger.android.AndroidInjector;

public abstract class VenuesCategoriesModule {

    public interface VenuesCategoriesSubcomponent extends AndroidInjector<VenuesCategoriesFragment> {

        abstract class ViewModelSubcomponentBuilder extends AndroidInjector.Builder<VenuesCategoriesFragment> {
        }
    }
}
