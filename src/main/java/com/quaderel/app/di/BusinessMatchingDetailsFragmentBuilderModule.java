/*
 * Its injector and builder are typed to BusinessMatchingAcceptedFragment; both are empty types
 * over dagger.android's AndroidInjector and AndroidInjector.Builder.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.businessmatching.BusinessMatchingAcceptedFragment;

import dagger.android.AndroidInjector;

public abstract class BusinessMatchingDetailsFragmentBuilderModule {

    public interface Builder extends AndroidInjector<BusinessMatchingAcceptedFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<BusinessMatchingAcceptedFragment> {
        }
    }
}
