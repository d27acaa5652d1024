/*
 * Assigns the given ViewModelFactory to an ExhibitorDetailsFragment's field; a second call
 * replaces the first value.
 */
package com.quaderel.app.ui.event.exhibitors.details;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class ExhibitorDetailsFragmentInjector {

    public static void injectMembers(ExhibitorDetailsFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
