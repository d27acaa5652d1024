/*
 * Static setters that write injected values straight into a CameraActivity's fields; each call
 * overwrites one field and returns nothing.
 */
package com.quaderel.app.ui.camera;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class CameraActivityMembersInjector {

    /**
     * Writes the viewModelFactory field.
     */
    public static void injectAppSettings(CameraActivity cameraActivity, ViewModelFactory viewModelFactory) {
        cameraActivity.viewModelFactory = viewModelFactory;
    }

    public static void injectImageCache(CameraActivity cameraActivity, LruCache<String, Bitmap> bitmapCache) {
        cameraActivity.cameraCache = bitmapCache;
    }
}
