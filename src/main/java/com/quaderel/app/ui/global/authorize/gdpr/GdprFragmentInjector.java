/*
 * Sets a GdprFragment's viewModelFactory field to the given ViewModelFactory, overwriting any
 * earlier value, with no other checks.
 */
package com.quaderel.app.ui.global.authorize.gdpr;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class GdprFragmentInjector {

    public static void injectFragment(GdprFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
