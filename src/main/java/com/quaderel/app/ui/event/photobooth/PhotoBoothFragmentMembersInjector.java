/*
 * Two static setters fill PhotoBoothFragment's fields: one sets its viewModelFactory, the other
 * its cameraCache, a string-keyed LruCache of bitmaps. The setters touch different fields, so they
 * can run in either order.
 */
package com.quaderel.app.ui.event.photobooth;

import android.graphics.Bitmap;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class PhotoBoothFragmentMembersInjector {
    public static void injectPresenter(PhotoBoothFragment photoBoothFragment, ViewModelFactory viewModelFactory) {
        photoBoothFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectBitmapCache(PhotoBoothFragment photoBoothFragment, androidx.collection.LruCache<String, Bitmap> bitmapCache) {
        photoBoothFragment.cameraCache = bitmapCache;
    }
}
