/*
 * Supplies AgendaSharedPreferencesRepository by passing a StorageManager to
 * ApplicationModule.provideAgendaSharedPreferencesRepository. The constructor keeps only the
 * module and the provider, and the StorageManager is fetched when provide() runs. get() forwards
 * to provide(), so each request goes through the module again and no value is kept here.
 */
package com.quaderel.app.di;

import com.quaderel.data.storage.StorageManager;
import com.quaderel.domain.repository.pref.AgendaSharedPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSessionRepositoryFactory implements Factory {
    private final ApplicationModule module;
    private final Provider<StorageManager> localStorageProvider;

    @Override
    public Object get() {
        return provide();
    }

    public ProvideSessionRepositoryFactory(ApplicationModule applicationModule, Provider<StorageManager> provider) {
        this.module = applicationModule;
        this.localStorageProvider = provider;
    }

    /**
     * Gets one StorageManager per call and returns the module's result directly.
     */
    public AgendaSharedPreferencesRepository provide() {
        return proxyProvide(this.module, this.localStorageProvider.get());
    }

    public static ProvideSessionRepositoryFactory create(ApplicationModule applicationModule, Provider<StorageManager> provider) {
        return new ProvideSessionRepositoryFactory(applicationModule, provider);
    }

    public static AgendaSharedPreferencesRepository proxyProvide(ApplicationModule applicationModule, StorageManager storageManager) {
        // A null result raises a NullPointerException with this message.
        return Preconditions.checkNotNull(applicationModule.provideAgendaSharedPreferencesRepository(storageManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
