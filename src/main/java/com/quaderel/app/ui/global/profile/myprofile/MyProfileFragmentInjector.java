/*
 * Hands a ViewModelFactory to a MyProfileFragment by assigning it directly to the fragment's
 * viewModelFactory field.
 */
package com.quaderel.app.ui.global.profile.myprofile;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class MyProfileFragmentInjector {
    public static void injectComponent(MyProfileFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
