/*
 * Nests an injector interface for LoginFragment, built on AndroidInjector, and its abstract
 * builder in an abstract holder class.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.global.authorize.login.LoginFragment;

import dagger.android.AndroidInjector;

public abstract class LoginFragmentBuilderModule {

    public interface Builder extends AndroidInjector<LoginFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<LoginFragment> {
        }
    }
}
