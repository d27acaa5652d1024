/*
 * Copies the given ViewModelFactory into the speakers fragment's viewModelFactory field, replacing
 * any earlier value.
 */
package com.quaderel.app.ui.event.speakers;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class SpeakersFragmentMembersInjector {

    public static void setViewModelFactory(SpeakersFragment speakersFragment, ViewModelFactory viewModelFactory) {
        speakersFragment.viewModelFactory = viewModelFactory;
    }
}
