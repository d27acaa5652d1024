/*
 * Declares an AndroidInjector for VenuesMapFragment and a nested abstract builder for it; the
 * outer class is otherwise empty.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.venues.map.VenuesMapFragment;

import dagger.android.AndroidInjector;

public abstract class VenuesMapModule {

    public interface VenuesMapSubcomponent extends AndroidInjector<VenuesMapFragment> {

        abstract class ViewModelSubcomponentBuilder extends AndroidInjector.Builder<VenuesMapFragment> {
        }
    }
}
