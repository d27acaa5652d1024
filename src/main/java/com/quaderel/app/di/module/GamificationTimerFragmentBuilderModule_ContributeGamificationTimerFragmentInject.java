/*
 * Nests an AndroidInjector interface for GamificationTimerFragment, which inherits
 * inject(GamificationTimerFragment), and its abstract AndroidInjector.Builder inside an abstract
 * holder class.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragment;

import dagger.android.AndroidInjector;

public abstract class GamificationTimerFragmentBuilderModule_ContributeGamificationTimerFragmentInject {

    public interface GamificationTimerFragmentSubcomponent extends AndroidInjector<GamificationTimerFragment> {

        abstract class Builder extends AndroidInjector.Builder<GamificationTimerFragment> {
        }
    }
}
