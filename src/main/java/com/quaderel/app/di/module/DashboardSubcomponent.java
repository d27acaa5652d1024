/*
 * Declares an injector interface for DashboardFragment, called Subcomponent, with an abstract
 * AndroidInjector.Builder named Builder nested inside it.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.global.dashboard.DashboardFragment;

import dagger.android.AndroidInjector;

public abstract class DashboardSubcomponent {

    public interface Subcomponent extends AndroidInjector<DashboardFragment> {

        abstract class Builder extends AndroidInjector.Builder<DashboardFragment> {
        }
    }
}
