/*
 * Builds BannerSharedPreferencesRepository on demand. get() delegates to provide(), which fetches
 * a StorageManager from the stored provider and hands it, with the module, to the static
 * proxyProvide. The StorageManager is resolved at call time, not in the constructor, and no result
 * is kept between calls.
 */
package com.quaderel.app.di;

import com.quaderel.data.storage.StorageManager;
import com.quaderel.domain.repository.pref.BannerSharedPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BannerSharedPreferencesRepository. The binding comes from the module method
 * provideBannerSharedPreferencesRepository, so renaming either side needs both kept in step.
 */
public final class ProvideContactRepositoryFactory implements Factory {
    private final ApplicationModule module;
    /**
     * Held as a Provider so the StorageManager is obtained lazily, once per provide() call.
     */
    private final Provider<StorageManager> localStorageProvider;

    @Override
    public Object get() {
        return provide();
    }

    public ProvideContactRepositoryFactory(ApplicationModule applicationModule, Provider<StorageManager> provider) {
        this.module = applicationModule;
        this.localStorageProvider = provider;
    }

    public BannerSharedPreferencesRepository provide() {
        return proxyProvide(this.module, this.localStorageProvider.get());
    }

    public static ProvideContactRepositoryFactory create(ApplicationModule applicationModule, Provider<StorageManager> provider) {
        return new ProvideContactRepositoryFactory(applicationModule, provider);
    }

    public static BannerSharedPreferencesRepository proxyProvide(ApplicationModule applicationModule, StorageManager storageManager) {
        // checkNotNull turns a null module result into a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(applicationModule.provideBannerSharedPreferencesRepository(storageManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
