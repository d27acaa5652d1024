/*
 * Supplies BusinessMatchingSharedPreferencesRepository by passing a StorageManager, taken from its
 * provider at call time, to ApplicationModule.provideBusinessMatchingSharedPreferencesRepository.
 * The factory keeps only the module and the provider, so each get() call builds through the module
 * again.
 */
package com.quaderel.app.di;

import com.quaderel.data.storage.StorageManager;
import com.quaderel.domain.repository.pref.BusinessMatchingSharedPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideEventRepositoryFactory implements Factory {
    private final ApplicationModule module;
    private final Provider<StorageManager> localStorageProvider;

    @Override
    public Object get() {
        return provide();
    }

    public ProvideEventRepositoryFactory(ApplicationModule applicationModule, Provider<StorageManager> provider) {
        this.module = applicationModule;
        this.localStorageProvider = provider;
    }

    public BusinessMatchingSharedPreferencesRepository provide() {
        return proxyProvide(this.module, this.localStorageProvider.get());
    }

    /**
     * Static counterpart of the constructor, taking the same two inputs in the same order.
     */
    public static ProvideEventRepositoryFactory create(ApplicationModule applicationModule, Provider<StorageManager> provider) {
        return new ProvideEventRepositoryFactory(applicationModule, provider);
    }

    public static BusinessMatchingSharedPreferencesRepository proxyProvide(ApplicationModule applicationModule, StorageManager storageManager) {
        // A NullPointerException with this message replaces a null module result.
        return Preconditions.checkNotNull(applicationModule.provideBusinessMatchingSharedPreferencesRepository(storageManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
