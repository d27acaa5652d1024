/*
 * Nests an injector interface for TreasureHuntOnboardingDialog, extending AndroidInjector, and its
 * abstract AndroidInjector.Builder in an abstract holder class.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialog;

import dagger.android.AndroidInjector;

public abstract class TreasureHuntOnboardingDialogBuilderModule {

    public interface Builder extends AndroidInjector<TreasureHuntOnboardingDialog> {

        abstract class BuilderImpl extends AndroidInjector.Builder<TreasureHuntOnboardingDialog> {
        }
    }
}
