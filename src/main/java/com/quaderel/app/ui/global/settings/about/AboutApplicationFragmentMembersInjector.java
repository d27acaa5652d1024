/*
 * Assigns a ViewModelFactory to an AboutApplicationFragment's field directly; the value passed,
 * null included, replaces whatever the field held.
 */
package com.quaderel.app.ui.global.settings.about;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class AboutApplicationFragmentMembersInjector {

    public static void injectMembers(
            AboutApplicationFragment instance,
            ViewModelFactory viewModelFactory
    ) {
        instance.viewModelFactory = viewModelFactory;
    }
 }
