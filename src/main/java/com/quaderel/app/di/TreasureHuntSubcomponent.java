/*
 * Declares an AndroidInjector for TreasureHuntFragment with a nested abstract
 * AndroidInjector.Builder for it; the enclosing class has no members.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.treasurehunt.TreasureHuntFragment;

import dagger.android.AndroidInjector;

public abstract class TreasureHuntSubcomponent {

    public interface Builder extends AndroidInjector<TreasureHuntFragment> {

        abstract class ViewModelSubcomponentBuilder extends AndroidInjector.Builder<TreasureHuntFragment> {
        }
    }
}
