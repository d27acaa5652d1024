/*
 * Declares an injector interface for FeedWallFragment, extending AndroidInjector, with an abstract
 * AndroidInjector.Builder for it nested inside.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.feedwall.FeedWallFragment;

import dagger.android.AndroidInjector;

public abstract class FeedWallFragmentBuilderModule {

    public interface Builder extends AndroidInjector<FeedWallFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<FeedWallFragment> {
        }
    }
}
