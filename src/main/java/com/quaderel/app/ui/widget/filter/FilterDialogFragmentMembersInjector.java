/*
 * Assigns the given ViewModelFactory to a FilterDialogFragment's viewModelFactory field, replacing
 * any value it held.
 */
package com.quaderel.app.ui.widget.filter;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class FilterDialogFragmentMembersInjector {

    public static void injectPresenter(FilterDialogFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
