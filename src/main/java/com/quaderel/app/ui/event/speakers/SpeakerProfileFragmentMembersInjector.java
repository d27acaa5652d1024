/*
 * Copies the given ViewModelFactory into the speaker profile fragment's viewModelFactory field,
 * replacing whatever value it held before.
 */
package com.quaderel.app.ui.event.speakers;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class SpeakerProfileFragmentMembersInjector {

    public static void setViewModelFactory(SpeakerProfileFragment speakerProfileFragment, ViewModelFactory viewModelFactory) {
        speakerProfileFragment.viewModelFactory = viewModelFactory;
    }
}
