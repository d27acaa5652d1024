/*
 * Copies the given ViewModelFactory into the venues map fragment's viewModelFactory field,
 * replacing any previous value.
 */
package com.quaderel.app.ui.event.venues.map;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class VenuesMapFragmentMembersInjector {

    public static void setViewModelFactory(VenuesMapFragment venuesMapFragment, ViewModelFactory viewModelFactory) {
        venuesMapFragment.viewModelFactory = viewModelFactory;
    }
}
