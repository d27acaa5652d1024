/*
 * Stores the given ViewModelFactory in a SeeAllEventsFragment's viewModelFactory field, replacing
 * any previous value.
 */
package com.quaderel.app.ui.global.dashboard.seeall;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class SeeAllEventsFragmentInjector {

    public static void injectFragment(SeeAllEventsFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
