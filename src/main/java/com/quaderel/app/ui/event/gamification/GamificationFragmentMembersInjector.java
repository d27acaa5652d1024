/*
 * Copies the given ViewModelFactory into the gamification fragment's viewModelFactory field,
 * overwriting any earlier value.
 */
package com.quaderel.app.ui.event.gamification;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class GamificationFragmentMembersInjector {
    public static void injectPresenter(GamificationFragment gamificationFragment, ViewModelFactory viewModelFactory) {
        gamificationFragment.viewModelFactory = viewModelFactory;
    }
}
