/*
 * Stores the given ViewModelFactory in InteractiveMapFragment's viewModelFactory field, replacing
 * any earlier value without checking it.
 */
package com.quaderel.app.ui.event.interactivemap;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class InteractiveMapFragmentMembersInjector {
    public static void injectPresenter(InteractiveMapFragment interactiveMapFragment, ViewModelFactory viewModelFactory) {
        interactiveMapFragment.viewModelFactory = viewModelFactory;
    }
}
