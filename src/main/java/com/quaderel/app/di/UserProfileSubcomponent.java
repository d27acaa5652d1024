/*
 * Declares an AndroidInjector for UserProfileFragment and its nested abstract builder; the outer
 * class holds only these nested types.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment;

import dagger.android.AndroidInjector;

public abstract class UserProfileSubcomponent {

    public interface Builder extends AndroidInjector<UserProfileFragment> {

        abstract class ViewModelSubcomponentBuilder extends AndroidInjector.Builder<UserProfileFragment> {
        }
    }
}
