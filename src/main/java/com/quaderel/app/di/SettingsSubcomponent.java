/*
 * Declares the AndroidInjector type for SettingsFragment with an abstract AndroidInjector.Builder
 * nested inside; the outer class is empty.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.global.settings.SettingsFragment;

import dagger.android.AndroidInjector;

public abstract class SettingsSubcomponent {

    public interface Builder extends AndroidInjector<SettingsFragment> {

        abstract class ViewModelSubcomponentBuilder extends AndroidInjector.Builder<SettingsFragment> {
        }
    }
}
