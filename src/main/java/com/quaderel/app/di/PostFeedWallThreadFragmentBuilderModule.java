/*
 * Declares an AndroidInjector for PostFeedWallThreadFragment, with an abstract
 * AndroidInjector.Builder of the same type declared inside the interface.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.feedwall.post.PostFeedWallThreadFragment;

import dagger.android.AndroidInjector;

public abstract class PostFeedWallThreadFragmentBuilderModule {

    public interface Builder extends AndroidInjector<PostFeedWallThreadFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<PostFeedWallThreadFragment> {
        }
    }
}
