/*
 * Writes the supplied ViewModelFactory into EventInfoFragment's viewModelFactory field,
 * overwriting whatever it held.
 */
package com.quaderel.app.ui.event.info;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class EventInfoFragmentMembersInjector {
    public static void injectPresenter(EventInfoFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
