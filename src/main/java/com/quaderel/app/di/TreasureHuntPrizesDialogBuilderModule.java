/*
 * Declares an AndroidInjector for TreasureHuntPrizesDialog, here as an interface named
 * Subcomponent, with an abstract class named Builder nested inside it.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntPrizesDialog;

import dagger.android.AndroidInjector;

public abstract class TreasureHuntPrizesDialogBuilderModule {

    public interface Subcomponent extends AndroidInjector<TreasureHuntPrizesDialog> {

        abstract class Builder extends AndroidInjector.Builder<TreasureHuntPrizesDialog> {
        }
    }
}
