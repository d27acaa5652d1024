/*
 * Sets the friend dialog fragment's viewModelFactory field to the supplied factory and does
 * nothing else, replacing any earlier value.
 */
package com.quaderel.app.ui.event.gamification.friend;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class GamificationFriendDialogFragmentMembersInjector {
    public static void injectPresenter(GamificationFriendDialogFragment gamificationFriendDialogFragment, ViewModelFactory viewModelFactory) {
        gamificationFriendDialogFragment.viewModelFactory = viewModelFactory;
    }
}
