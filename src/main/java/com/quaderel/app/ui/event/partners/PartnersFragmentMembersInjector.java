/*
 * Places the given ViewModelFactory into PartnersFragment's viewModelFactory field, replacing
 * whatever was there before.
 */
package com.quaderel.app.ui.event.partners;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class PartnersFragmentMembersInjector {
    public static void injectPresenter(PartnersFragment partnersFragment, ViewModelFactory viewModelFactory) {
        partnersFragment.viewModelFactory = viewModelFactory;
    }
}
