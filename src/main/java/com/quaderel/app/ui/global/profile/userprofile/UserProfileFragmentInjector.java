/*
 * Hands a ViewModelFactory to a UserProfileFragment by assigning it directly to the fragment's
 * viewModelFactory field.
 */
package com.quaderel.app.ui.global.profile.userprofile;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class UserProfileFragmentInjector {
    public static void injectComponent(UserProfileFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
