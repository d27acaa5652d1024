/*
 * Hands a ViewModelFactory to an AudioVisualsFragment by writing it straight into the fragment's
 * viewModelFactory field, with no null check.
 */
package com.quaderel.app.ui.event.audiovisuals;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class AudioVisualsFragmentMembersInjector {

    public static void injectFragment(AudioVisualsFragment audioVisualsFragment, ViewModelFactory viewModelFactory) {
        audioVisualsFragment.viewModelFactory = viewModelFactory;
    }
}
