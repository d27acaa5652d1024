/*
 * Wraps ApplicationModule.provideCameraCache as a Dagger Factory. Both get() and provide() lead
 * into the static proxyProvide, and each call runs the module method again, because this class
 * keeps no instance between calls.
 */
package com.quaderel.app.di;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the LruCache<String, Bitmap> returned by provideCameraCache. No provider inputs are needed.
 */
public final class ProvideBitmapCacheFactory implements Factory {
    private final ApplicationModule module;

    @Override
    public Object get() {
        return provide();
    }

    public ProvideBitmapCacheFactory(ApplicationModule applicationModule) {
        this.module = applicationModule;
    }

    public LruCache<String, Bitmap> provide() {
        return proxyProvide(this.module);
    }

    public static ProvideBitmapCacheFactory create(ApplicationModule applicationModule) {
        return new ProvideBitmapCacheFactory(applicationModule);
    }

    public static LruCache<String, Bitmap> proxyProvide(ApplicationModule applicationModule) {
        // Fails with a NullPointerException carrying this message if the module returns null.
        return Preconditions.checkNotNull(applicationModule.provideCameraCache(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
