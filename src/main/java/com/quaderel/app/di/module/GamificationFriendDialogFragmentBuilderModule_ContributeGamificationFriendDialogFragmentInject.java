/*
 * Declares GamificationFriendDialogFragmentSubcomponent, an AndroidInjector for
 * GamificationFriendDialogFragment. Its nested abstract Builder extends AndroidInjector.Builder of
 * that dialog fragment and is implicitly public and static.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.event.gamification.friend.GamificationFriendDialogFragment;

import dagger.android.AndroidInjector;

public abstract class GamificationFriendDialogFragmentBuilderModule_ContributeGamificationFriendDialogFragmentInject {

    public interface GamificationFriendDialogFragmentSubcomponent extends AndroidInjector<GamificationFriendDialogFragment> {

        abstract class Builder extends AndroidInjector.Builder<GamificationFriendDialogFragment> {
        }
    }
}
