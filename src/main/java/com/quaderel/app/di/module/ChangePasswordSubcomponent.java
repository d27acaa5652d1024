/*
 * Holds an AndroidInjector interface for ChangePasswordFragment and its nested abstract Builder,
 * both parameterised by that fragment, in an abstract class.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.global.settings.password.ChangePasswordFragment;

import dagger.android.AndroidInjector;

public abstract class ChangePasswordSubcomponent {

    public interface Subcomponent extends AndroidInjector<ChangePasswordFragment> {

        abstract class Builder extends AndroidInjector.Builder<ChangePasswordFragment> {
        }
    }
}
