/*
 * Declares an AndroidInjector for SpeakersFragment plus an abstract AndroidInjector.Builder for
 * it; the outer class is otherwise empty.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.speakers.SpeakersFragment;

import dagger.android.AndroidInjector;

public abstract class SpeakersSubcomponent {

    public interface Builder extends AndroidInjector<SpeakersFragment> {

        abstract class ViewModelSubcomponentBuilder extends AndroidInjector.Builder<SpeakersFragment> {
        }
    }
}
