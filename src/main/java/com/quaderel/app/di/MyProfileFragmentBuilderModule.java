/*
 * Declares an injector interface for MyProfileFragment, extending AndroidInjector, whose nested
 * abstract BuilderImpl extends AndroidInjector.Builder of that fragment.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.global.profile.myprofile.MyProfileFragment;

import dagger.android.AndroidInjector;

public abstract class MyProfileFragmentBuilderModule {

    public interface Builder extends AndroidInjector<MyProfileFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<MyProfileFragment> {
        }
    }
}
