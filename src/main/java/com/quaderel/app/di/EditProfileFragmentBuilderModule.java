/*
 * Declares only the AndroidInjector interface for EditProfileFragment and its empty abstract
 * builder, leaving all injection behaviour to dagger.android.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment;

import dagger.android.AndroidInjector;

public abstract class EditProfileFragmentBuilderModule {

    public interface Builder extends AndroidInjector<EditProfileFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<EditProfileFragment> {
        }
    }
}
