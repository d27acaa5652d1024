/*
 * Declares an AndroidInjector for ForgotPasswordFragment. Its nested abstract BuilderImpl is
 * implicitly public and static, because it is a class declared inside an interface.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragment;

import dagger.android.AndroidInjector;

public abstract class ForgotPasswordFragmentBuilderModule {

    public interface Builder extends AndroidInjector<ForgotPasswordFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<ForgotPasswordFragment> {
        }
    }
}
