/*
 * Supplies FeedWallSharedPreferencesRepository as a Dagger Factory binding by passing a
 * StorageManager to ApplicationModule.provideFeedWallSharedPreferencesRepository. The constructor
 * only stores the module and the StorageManager provider, and nothing is resolved until get() or
 * provide() runs. Each call asks the provider and the module again, so this class caches nothing
 * itself.
 */
package com.quaderel.app.di;

import com.quaderel.data.storage.StorageManager;
import com.quaderel.domain.repository.pref.FeedWallSharedPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAgendaRepositoryFactory implements Factory {
    private final ApplicationModule module;
    private final Provider<StorageManager> localStorageProvider;

    @Override
    public Object get() {
        return provide();
    }

    public ProvideAgendaRepositoryFactory(ApplicationModule applicationModule, Provider<StorageManager> provider) {
        this.module = applicationModule;
        this.localStorageProvider = provider;
    }

    public FeedWallSharedPreferencesRepository provide() {
        return proxyProvide(this.module, this.localStorageProvider.get());
    }

    public static ProvideAgendaRepositoryFactory create(ApplicationModule applicationModule, Provider<StorageManager> provider) {
        return new ProvideAgendaRepositoryFactory(applicationModule, provider);
    }

    public static FeedWallSharedPreferencesRepository proxyProvide(ApplicationModule applicationModule, StorageManager storageManager) {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message, so null never reaches the caller.
        return Preconditions.checkNotNull(applicationModule.provideFeedWallSharedPreferencesRepository(storageManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
