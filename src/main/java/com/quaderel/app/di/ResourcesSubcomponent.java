/*
 * Declares the AndroidInjector for ResourcesFragment and its abstract builder; the outer class
 * only groups these two nested types.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.resources.ResourcesFragment;

import dagger.android.AndroidInjector;

public abstract class ResourcesSubcomponent {

    public interface Builder extends AndroidInjector<ResourcesFragment> {

        abstract class ViewModelSubcomponentBuilder extends AndroidInjector.Builder<ResourcesFragment> {
        }
    }
}
