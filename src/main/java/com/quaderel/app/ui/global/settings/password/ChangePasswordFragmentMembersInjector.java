/*
 * Stores the given ViewModelFactory in a ChangePasswordFragment's field, replacing any earlier
 * value; a null argument is stored as is.
 */
package com.quaderel.app.ui.global.settings.password;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class ChangePasswordFragmentMembersInjector {

    public static void injectMembers(
            ChangePasswordFragment instance,
            ViewModelFactory viewModelFactory
    ) {
        instance.viewModelFactory = viewModelFactory;
    }
 }
