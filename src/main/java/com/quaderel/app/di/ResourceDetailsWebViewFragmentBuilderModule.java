/*
 * Nests an AndroidInjector interface for ResourceDetailsWebViewFragment in an abstract holder
 * class; the interface in turn holds an abstract builder for that fragment.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragment;

import dagger.android.AndroidInjector;

public abstract class ResourceDetailsWebViewFragmentBuilderModule {

    public interface Builder extends AndroidInjector<ResourceDetailsWebViewFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<ResourceDetailsWebViewFragment> {
        }
    }
}
