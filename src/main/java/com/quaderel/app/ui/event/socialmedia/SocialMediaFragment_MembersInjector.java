/*
 * Writes the supplied ViewModelFactory into the fragment's viewModelFactory field, replacing any
 * previous value.
 */
package com.quaderel.app.ui.event.socialmedia;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class SocialMediaFragment_MembersInjector {
  public static void injectSocialMediaFragment(SocialMediaFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
