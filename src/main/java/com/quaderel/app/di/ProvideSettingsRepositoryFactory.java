/*
 * Provides PhotoBoothSharedPreferencesRepository on request. get() calls provide(), which resolves
 * a StorageManager from the stored provider and passes it, with the module, to the static
 * proxyProvide. Because resolution happens on each call and no instance is kept, each get()
 * returns whatever the module builds at that moment.
 */
package com.quaderel.app.di;

import com.quaderel.data.storage.StorageManager;
import com.quaderel.domain.repository.pref.PhotoBoothSharedPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PhotoBoothSharedPreferencesRepository. The binding comes from the module method
 * providePhotoBoothSharedPreferencesRepository, so renaming either side needs both kept in step.
 */
public final class ProvideSettingsRepositoryFactory implements Factory {
    private final ApplicationModule module;
    /**
     * Stored as a Provider, so constructing the factory does not resolve the StorageManager; that
     * happens only inside provide().
     */
    private final Provider<StorageManager> localStorageProvider;

    @Override
    public Object get() {
        return provide();
    }

    public ProvideSettingsRepositoryFactory(ApplicationModule applicationModule, Provider<StorageManager> provider) {
        this.module = applicationModule;
        this.localStorageProvider = provider;
    }

    public PhotoBoothSharedPreferencesRepository provide() {
        return proxyProvide(this.module, this.localStorageProvider.get());
    }

    public static ProvideSettingsRepositoryFactory create(ApplicationModule applicationModule, Provider<StorageManager> provider) {
        return new ProvideSettingsRepositoryFactory(applicationModule, provider);
    }

    public static PhotoBoothSharedPreferencesRepository proxyProvide(ApplicationModule applicationModule, StorageManager storageManager) {
        // A null repository from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(applicationModule.providePhotoBoothSharedPreferencesRepository(storageManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
