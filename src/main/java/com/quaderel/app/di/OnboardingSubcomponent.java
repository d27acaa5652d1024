/*
 * Declares an AndroidInjector for OnboardingActivity together with an abstract
 * AndroidInjector.Builder for that activity; the outer class is empty.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.global.onboarding.OnboardingActivity;

import dagger.android.AndroidInjector;

public abstract class OnboardingSubcomponent {

    public interface Builder extends AndroidInjector<OnboardingActivity> {

        abstract class ViewModelSubcomponentBuilder extends AndroidInjector.Builder<OnboardingActivity> {
        }
    }
}
