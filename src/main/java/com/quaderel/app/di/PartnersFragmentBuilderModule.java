/*
 * Nests an AndroidInjector interface for PartnersFragment and its abstract builder inside an
 * abstract holder class.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.partners.PartnersFragment;

import dagger.android.AndroidInjector;

public abstract class PartnersFragmentBuilderModule {

    public interface Builder extends AndroidInjector<PartnersFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<PartnersFragment> {
        }
    }
}
