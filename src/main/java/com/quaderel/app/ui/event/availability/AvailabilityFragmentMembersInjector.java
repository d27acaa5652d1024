/*
 * Stores the given ViewModelFactory in an AvailabilityFragment's viewModelFactory field,
 * overwriting any earlier value without a null check.
 */
package com.quaderel.app.ui.event.availability;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class AvailabilityFragmentMembersInjector {

    public static void injectFragment(AvailabilityFragment availabilityFragment, ViewModelFactory viewModelFactory) {
        availabilityFragment.viewModelFactory = viewModelFactory;
    }
}
