/*
 * Declares an AndroidInjector type for AvatarDialogFragment and a nested abstract builder base for
 * that injector; defines no bindings.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.global.profile.avatar.AvatarDialogFragment;

import dagger.android.AndroidInjector;

public abstract class AvatarDialogFragmentModule {
    public interface Builder extends AndroidInjector<AvatarDialogFragment> {

        abstract class BaseBuilder extends AndroidInjector.Builder<AvatarDialogFragment> {}
    }
}
