/*
 * Declares the injector type for AdminPanelFragment and its abstract builder, both with no members
 * beyond dagger.android's.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.admin.AdminPanelFragment;

import dagger.android.AndroidInjector;

public abstract class AdminPanelFragmentBuilderModule {

    public interface Builder extends AndroidInjector<AdminPanelFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<AdminPanelFragment> {
        }
    }
}
