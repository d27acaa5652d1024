/*
 * Declares an AndroidInjector for SocialMediaFragment and its abstract AndroidInjector.Builder;
 * the outer class holds no members of its own.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.socialmedia.SocialMediaFragment;

import dagger.android.AndroidInjector;

public abstract class SocialMediaModule {

    public interface SocialMediaSubcomponent extends AndroidInjector<SocialMediaFragment> {

        abstract class ViewModelSubcomponentBuilder extends AndroidInjector.Builder<SocialMediaFragment> {
        }
    }
}
