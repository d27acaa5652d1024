/*
 * Assigns the given ViewModelFactory to a SortDialogFragment's viewModelFactory field, replacing
 * any value it held.
 */
package com.quaderel.app.ui.widget.sort;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class SortDialogFragmentMembersInjector {

    public static void injectPresenter(SortDialogFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
