/*
 * Gives a DashboardFragment its ViewModelFactory by direct field assignment, with no null check or
 * other side effect.
 */
package com.quaderel.app.ui.global.dashboard;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class DashboardFragmentInjector {

    public static void injectFragment(DashboardFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
