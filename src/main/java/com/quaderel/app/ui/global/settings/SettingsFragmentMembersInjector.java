/*
 * Sets the view model factory on a SettingsFragment by direct field assignment, which needs that
 * field to be visible within this package.
 */
package com.quaderel.app.ui.global.settings;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class SettingsFragmentMembersInjector {

    public static void injectMembers(
            SettingsFragment instance,
            ViewModelFactory viewModelFactory
    ) {
        instance.viewModelFactory = viewModelFactory;
    }
 }
