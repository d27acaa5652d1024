/*
 * Holds an AndroidInjector for ContactPersonFragment and an abstract AndroidInjector.Builder
 * inside it; the builder is implicitly public and static.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.global.profile.contactperson.ContactPersonFragment;

import dagger.android.AndroidInjector;

public abstract class ContactPersonFragmentBuilderModule {

    public interface Builder extends AndroidInjector<ContactPersonFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<ContactPersonFragment> {
        }
    }
}
