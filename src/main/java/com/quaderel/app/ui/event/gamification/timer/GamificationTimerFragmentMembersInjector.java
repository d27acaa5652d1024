/*
 * Assigns the given ViewModelFactory to the timer fragment's viewModelFactory field, replacing any
 * earlier value, with no null check.
 */
package com.quaderel.app.ui.event.gamification.timer;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class GamificationTimerFragmentMembersInjector {
    public static void injectPresenter(GamificationTimerFragment gamificationTimerFragment, ViewModelFactory viewModelFactory) {
        gamificationTimerFragment.viewModelFactory = viewModelFactory;
    }
}
