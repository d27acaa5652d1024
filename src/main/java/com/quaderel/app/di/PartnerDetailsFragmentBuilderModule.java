/*
 * Declares an injector interface whose inherited inject method takes a PartnerDetailsFragment, and
 * an abstract AndroidInjector.Builder for that fragment type.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragment;

import dagger.android.AndroidInjector;

public abstract class PartnerDetailsFragmentBuilderModule {

    public interface Builder extends AndroidInjector<PartnerDetailsFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<PartnerDetailsFragment> {
        }
    }
}
