/*
 * Stores the supplied ViewModelFactory in the fragment's viewModelFactory field, replacing
 * whatever value was there before.
 */
package com.quaderel.app.ui.event.resources.category;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class ResourcesCategoryFragment_MembersInjector {
  public static void injectResourcesCategoryFragment(ResourcesCategoryFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
