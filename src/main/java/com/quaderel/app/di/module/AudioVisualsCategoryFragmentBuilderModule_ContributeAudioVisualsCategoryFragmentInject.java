/*
 * Declares an AndroidInjector interface for AudioVisualsCategoryFragment, named
 * AudioVisualsCategoryFragmentSubcomponent, inside an abstract holder class. Inside that interface
 * sits an abstract Builder extending AndroidInjector.Builder of the same fragment.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.event.audiovisuals.category.AudioVisualsCategoryFragment;

import dagger.android.AndroidInjector;

public abstract class AudioVisualsCategoryFragmentBuilderModule_ContributeAudioVisualsCategoryFragmentInject {

    public interface AudioVisualsCategoryFragmentSubcomponent extends AndroidInjector<AudioVisualsCategoryFragment> {

        abstract class Builder extends AndroidInjector.Builder<AudioVisualsCategoryFragment> {
        }
    }
}
