/*
 * Stores the given fragment DispatchingAndroidInjector in the authorize activity's
 * fragmentInjector field, overwriting whatever it held before.
 */
package com.quaderel.app.ui.global.authorize;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class AuthorizeActivityMembersInjector {

    public static void setFragmentInjector(AuthorizeActivity authorizeActivity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        authorizeActivity.fragmentInjector = fragmentInjector;
    }
}
