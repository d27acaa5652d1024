/*
 * Declares an injector interface for RegisterFragment that inherits inject(RegisterFragment), plus
 * an abstract AndroidInjector.Builder for that fragment.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.global.authorize.register.RegisterFragment;

import dagger.android.AndroidInjector;

public abstract class RegisterFragmentBuilderModule {

    public interface Builder extends AndroidInjector<RegisterFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<RegisterFragment> {
        }
    }
}
