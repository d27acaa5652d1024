/*
 * Assigns the supplied ViewModelFactory to the fragment's viewModelFactory field, overwriting any
 * earlier value.
 */
package com.quaderel.app.ui.event.resources;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class ResourcesFragment_MembersInjector {
  public static void injectResourcesFragment(ResourcesFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
