/*
 * Declares an AndroidInjector for ResourcesCategoryFragment and an abstract
 * AndroidInjector.Builder for the same fragment, inside an outer class with no members of its own.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.resources.category.ResourcesCategoryFragment;

import dagger.android.AndroidInjector;

public abstract class ResourcesCategoryFragmentSubcomponent {

    public interface Builder extends AndroidInjector<ResourcesCategoryFragment> {

        abstract class ViewModelSubcomponentBuilder extends AndroidInjector.Builder<ResourcesCategoryFragment> {
        }
    }
}
