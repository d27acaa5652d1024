/*
 * Sets the check-in fragment's viewModelFactory field to the supplied factory, overwriting any
 * earlier assignment.
 */
package com.quaderel.app.ui.event.admin.checkin.event;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class CheckInFragmentMembersInjector {

    public static void injectAppSettings(CheckInFragment checkInFragment, ViewModelFactory viewModelFactory) {
        checkInFragment.viewModelFactory = viewModelFactory;
    }
}
