/*
 * Copies the given ViewModelFactory into the venue categories fragment's viewModelFactory field,
 * overwriting any earlier value.
 */
package com.quaderel.app.ui.event.venues;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class VenuesCategoriesFragmentMembersInjector {

    public static void setViewModelFactory(VenuesCategoriesFragment venuesCategoriesFragment, ViewModelFactory viewModelFactory) {
        venuesCategoriesFragment.viewModelFactory = viewModelFactory;
    }
}
