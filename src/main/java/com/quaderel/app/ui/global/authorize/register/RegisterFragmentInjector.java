/*
 * Writes the ViewModelFactory into a RegisterFragment's viewModelFactory field directly, which
 * needs that field to be visible within this package.
 */
package com.quaderel.app.ui.global.authorize.register;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class RegisterFragmentInjector {

  public static void injectFragment(RegisterFragment fragment, ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }

}
