/*
 * Nests an injector interface for AudioVisualsFragment, which inherits
 * inject(AudioVisualsFragment), and its abstract AndroidInjector.Builder inside an abstract holder
 * class.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.event.audiovisuals.AudioVisualsFragment;

import dagger.android.AndroidInjector;

public abstract class AudioVisualsFragmentBuilderModule_ContributeAudioVisualsFragmentInject {

    public interface AudioVisualsFragmentSubcomponent extends AndroidInjector<AudioVisualsFragment> {

        abstract class Builder extends AndroidInjector.Builder<AudioVisualsFragment> {
        }
    }
}
