/*
 * Writes two dependencies into an EditProfileFragment. injectMembers sets its view model factory,
 * and injectImageCache sets an LruCache of bitmaps keyed by string. The two calls are independent
 * and may run in either order.
 */
package com.quaderel.app.ui.global.settings.editprofile;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class EditProfileFragmentMembersInjector {

    public static void injectMembers(
            EditProfileFragment instance,
            ViewModelFactory viewModelFactory
    ) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectImageCache(EditProfileFragment instance, LruCache<String, Bitmap> imageCache) {
        instance.imageCache = imageCache;
    }
 }
