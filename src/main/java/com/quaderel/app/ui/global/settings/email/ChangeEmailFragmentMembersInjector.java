/*
 * Hands a ViewModelFactory to a ChangeEmailFragment by writing its field, so it has to run before
 * the fragment reads that field.
 */
package com.quaderel.app.ui.global.settings.email;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class ChangeEmailFragmentMembersInjector {

    public static void injectMembers(
            ChangeEmailFragment instance,
            ViewModelFactory viewModelFactory
    ) {
        instance.viewModelFactory = viewModelFactory;
    }
 }
