/*
 * Declares an AndroidInjector interface typed to LinkedInActivity, with an abstract
 * AndroidInjector.Builder for the same activity nested inside it.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.global.authorize.LinkedInActivity;

import dagger.android.AndroidInjector;

public abstract class LinkedInActivityBuilderModule {

    public interface Builder extends AndroidInjector<LinkedInActivity> {

        abstract class BuilderImpl extends AndroidInjector.Builder<LinkedInActivity> {
        }
    }
}
