/*
 * Writes the given ViewModelFactory straight into a ForgotPasswordFragment's viewModelFactory
 * field, replacing whatever it held before.
 */
package com.quaderel.app.ui.global.authorize.forgot;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class ForgotPasswordFragmentInjector {

    public static void injectFragment(ForgotPasswordFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
