/*
 * The nested AndroidInjector and abstract builder here are typed to
 * BusinessMatchingPendingFragment and declare no members of their own.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.businessmatching.BusinessMatchingPendingFragment;

import dagger.android.AndroidInjector;

public abstract class BusinessMatchingDialogFragmentBuilderModule {

    public interface Builder extends AndroidInjector<BusinessMatchingPendingFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<BusinessMatchingPendingFragment> {
        }
    }
}
