/*
 * Nests an AndroidInjector interface for FeedWallThreadFragment in an abstract holder class, with
 * its abstract builder declared inside that interface.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.feedwall.thread.FeedWallThreadFragment;

import dagger.android.AndroidInjector;

public abstract class FeedWallThreadFragmentBuilderModule {

    public interface Builder extends AndroidInjector<FeedWallThreadFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<FeedWallThreadFragment> {
        }
    }
}
