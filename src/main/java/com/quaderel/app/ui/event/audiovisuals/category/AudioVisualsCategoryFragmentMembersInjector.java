/*
 * Writes the given ViewModelFactory into an AudioVisualsCategoryFragment; the target field must be
 * non-private for this assignment from the same package to compile.
 */
package com.quaderel.app.ui.event.audiovisuals.category;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class AudioVisualsCategoryFragmentMembersInjector {

    public static void injectFragment(AudioVisualsCategoryFragment audioVisualsCategoryFragment, ViewModelFactory viewModelFactory) {
        audioVisualsCategoryFragment.viewModelFactory = viewModelFactory;
    }
}
