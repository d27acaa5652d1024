/*
 * Writes the supplied ViewModelFactory into the fragment's viewModelFactory field, overwriting
 * whatever it held before.
 */
package com.quaderel.app.ui.event.admin;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class AdminPanelFragmentMembersInjector {

    public static void injectAppSettings(AdminPanelFragment adminPanelFragment, ViewModelFactory viewModelFactory) {
        adminPanelFragment.viewModelFactory = viewModelFactory;
    }
}
