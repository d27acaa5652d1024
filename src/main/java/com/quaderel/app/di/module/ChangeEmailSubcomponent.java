/*
 * Declares an interface named Subcomponent that extends AndroidInjector for ChangeEmailFragment,
 * with an abstract Builder for the same fragment inside it.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.global.settings.email.ChangeEmailFragment;

import dagger.android.AndroidInjector;

public abstract class ChangeEmailSubcomponent {

    public interface Subcomponent extends AndroidInjector<ChangeEmailFragment> {

        abstract class Builder extends AndroidInjector.Builder<ChangeEmailFragment> {
        }
    }
}
