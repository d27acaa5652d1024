/*
 * Assigns the given ViewModelFactory to a LoginFragment's viewModelFactory field; a null argument
 * is stored as is.
 */
package com.quaderel.app.ui.global.authorize.login;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class LoginFragmentInjector {

  public static void injectFragment(LoginFragment fragment, ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }

}
