/*
 * Declares the AndroidInjector type for SpeakerProfileFragment and a nested abstract builder for
 * it; the outer class has no other content.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.speakers.SpeakerProfileFragment;

import dagger.android.AndroidInjector;

public abstract class SpeakerProfileModule {

    public interface SpeakerProfileSubcomponent extends AndroidInjector<SpeakerProfileFragment> {

        abstract class ViewModelSubcomponentBuilder extends AndroidInjector.Builder<SpeakerProfileFragment> {
        }
    }
}
