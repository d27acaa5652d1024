/*
 * Declares the AndroidInjector type for SeeAllEventsFragment and an abstract
 * AndroidInjector.Builder for it; the outer class holds nothing else.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsFragment;

import dagger.android.AndroidInjector;

public abstract class SeeAllEventsModule {

    public interface SeeAllEventsSubcomponent extends AndroidInjector<SeeAllEventsFragment> {

        abstract class ViewModelSubcomponentBuilder extends AndroidInjector.Builder<SeeAllEventsFragment> {
        }
    }
}
