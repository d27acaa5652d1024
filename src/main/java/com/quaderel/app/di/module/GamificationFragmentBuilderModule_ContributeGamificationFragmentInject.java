/*
 * Declares an injector interface for GamificationFragment, extending AndroidInjector, with an
 * abstract Builder of the same type parameter nested inside the interface.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.event.gamification.GamificationFragment;

import dagger.android.AndroidInjector;

public abstract class GamificationFragmentBuilderModule_ContributeGamificationFragmentInject {

    public interface GamificationFragmentSubcomponent extends AndroidInjector<GamificationFragment> {

        abstract class Builder extends AndroidInjector.Builder<GamificationFragment> {
        }
    }
}
