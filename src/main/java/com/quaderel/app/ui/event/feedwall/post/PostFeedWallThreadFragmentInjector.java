/*
 * Two independent setters fill a PostFeedWallThreadFragment's fields: one sets its
 * ViewModelFactory, the other an LruCache of bitmaps keyed by strings. Neither depends on the
 * other, so they may run in either order.
 */
package com.quaderel.app.ui.event.feedwall.post;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class PostFeedWallThreadFragmentInjector {

    /**
     * Assigns the cache object as given; the fragment holds a reference to it rather than its own
     * cache.
     */
    public static void injectCameraCache(PostFeedWallThreadFragment instance, LruCache<String, Bitmap> cameraCache) {
        instance.cameraCache = cameraCache;
    }

    public static void injectMembers(PostFeedWallThreadFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
