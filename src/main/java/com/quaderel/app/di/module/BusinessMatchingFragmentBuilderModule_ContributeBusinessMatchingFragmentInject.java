/*
 * Declares BusinessMatchingFragmentSubcomponent, an AndroidInjector for BusinessMatchingFragment.
 * It contains an abstract Builder, implicitly public and static, that extends
 * AndroidInjector.Builder of that fragment.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.event.businessmatching.BusinessMatchingFragment;

import dagger.android.AndroidInjector;

public abstract class BusinessMatchingFragmentBuilderModule_ContributeBusinessMatchingFragmentInject {

    public interface BusinessMatchingFragmentSubcomponent extends AndroidInjector<BusinessMatchingFragment> {

        abstract class Builder extends AndroidInjector.Builder<BusinessMatchingFragment> {
        }
    }
}
