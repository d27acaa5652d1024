/*
 * Declares an AndroidInjector for MainActivity and an abstract AndroidInjector.Builder for it,
 * nested one inside the other.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.main.MainActivity;

import dagger.android.AndroidInjector;

public abstract class MainActivityBuilderModule {

    public interface Builder extends AndroidInjector<MainActivity> {

        abstract class BuilderImpl extends AndroidInjector.Builder<MainActivity> {
        }
    }
}
