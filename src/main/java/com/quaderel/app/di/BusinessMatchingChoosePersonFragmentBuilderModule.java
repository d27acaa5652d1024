/*
 * Declares an AndroidInjector for BusinessMatchingChoosePersonFragment and nests an abstract
 * builder for it, which is implicitly public and static as a class inside an interface.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.businessmatching.person.BusinessMatchingChoosePersonFragment;

import dagger.android.AndroidInjector;

public abstract class BusinessMatchingChoosePersonFragmentBuilderModule {

    public interface Builder extends AndroidInjector<BusinessMatchingChoosePersonFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<BusinessMatchingChoosePersonFragment> {
        }
    }
}
