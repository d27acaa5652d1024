/*
 * Holds only a nested AndroidInjector type for AboutApplicationFragment and an abstract
 * AndroidInjector.Builder of it; all behaviour comes from dagger.android.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.global.settings.about.AboutApplicationFragment;

import dagger.android.AndroidInjector;

public abstract class AboutApplicationFragmentBuilderModule {

    public interface Builder extends AndroidInjector<AboutApplicationFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<AboutApplicationFragment> {
        }
    }
}
