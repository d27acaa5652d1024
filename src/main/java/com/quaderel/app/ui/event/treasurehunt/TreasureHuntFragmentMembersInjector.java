/*
 * Copies the given ViewModelFactory into the treasure hunt fragment's viewModelFactory field,
 * replacing any previous value.
 */
package com.quaderel.app.ui.event.treasurehunt;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class TreasureHuntFragmentMembersInjector {

    public static void setViewModelFactory(TreasureHuntFragment treasureHuntFragment, ViewModelFactory viewModelFactory) {
        treasureHuntFragment.viewModelFactory = viewModelFactory;
    }
}
