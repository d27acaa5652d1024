// Stand-in for dagger-android-support's AndroidSupportInjection, facing AndroidX fragments.
package dagger.android.support;

import android.app.Activity;
import androidx.fragment.app.Fragment;

public final class AndroidSupportInjection {
  /**
   * Injects the fragment with the injector of the nearest parent fragment, else its activity, else
   * the application, that implements HasSupportFragmentInjector.
   */
  public static void inject(Fragment fragment) {
    HasSupportFragmentInjector holder = findInjector(fragment);
    holder.supportFragmentInjector().inject(fragment);
  }

  private static HasSupportFragmentInjector findInjector(Fragment fragment) {
    for (Fragment parent = fragment.getParentFragment(); parent != null;
        parent = parent.getParentFragment()) {
      if (parent instanceof HasSupportFragmentInjector) {
        return (HasSupportFragmentInjector) parent;
      }
    }
    Activity activity = fragment.getActivity();
    if (activity instanceof HasSupportFragmentInjector) {
      return (HasSupportFragmentInjector) activity;
    }
    if (activity != null && activity.getApplication() instanceof HasSupportFragmentInjector) {
      return (HasSupportFragmentInjector) activity.getApplication();
    }
    throw new IllegalArgumentException(
        "No injector was found for " + fragment.getClass().getCanonicalName());
  }

  private AndroidSupportInjection() {}
}
