/*
 * Assigns the given ViewModelFactory to the fragment's viewModelFactory field, overwriting any
 * value it held before.
 */
package com.quaderel.app.ui.event.resources.detail;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class ResourceDetailsWebViewFragment_MembersInjector {
  public static void injectResourceDetailsWebViewFragment(ResourceDetailsWebViewFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
