/*
 * Groups an AndroidInjector interface for GdprFragment with its abstract AndroidInjector.Builder,
 * under an abstract holder class.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.global.authorize.gdpr.GdprFragment;

import dagger.android.AndroidInjector;

public abstract class GdprFragmentBuilderModule {

    public interface Builder extends AndroidInjector<GdprFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<GdprFragment> {
        }
    }
}
