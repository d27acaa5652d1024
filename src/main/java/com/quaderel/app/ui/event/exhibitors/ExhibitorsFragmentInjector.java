/*
 * Injects a ViewModelFactory into an ExhibitorsFragment by writing its field directly.
 */
package com.quaderel.app.ui.event.exhibitors;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class ExhibitorsFragmentInjector {

    public static void injectMembers(ExhibitorsFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
