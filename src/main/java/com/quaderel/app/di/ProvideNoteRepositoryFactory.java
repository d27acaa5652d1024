/*
 * Provides EventTagPickerSharedPreferencesRepository as a Dagger Factory. get() forwards to
 * provide(), which pulls a StorageManager from the stored provider and passes it, with the module,
 * to the static proxyProvide. The StorageManager is looked up only when a value is requested. Each
 * request builds through the module again because this class stores no result.
 */
package com.quaderel.app.di;

import com.quaderel.data.storage.StorageManager;
import com.quaderel.domain.repository.pref.EventTagPickerSharedPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies EventTagPickerSharedPreferencesRepository. The binding comes from the module method
 * provideEventTagPickerSharedPreferencesRepository, so renaming either side needs both kept in
 * step.
 */
public final class ProvideNoteRepositoryFactory implements Factory {
    private final ApplicationModule module;
    private final Provider<StorageManager> localStorageProvider;

    @Override
    public Object get() {
        return provide();
    }

    public ProvideNoteRepositoryFactory(ApplicationModule applicationModule, Provider<StorageManager> provider) {
        this.module = applicationModule;
        this.localStorageProvider = provider;
    }

    public EventTagPickerSharedPreferencesRepository provide() {
        return proxyProvide(this.module, this.localStorageProvider.get());
    }

    /**
     * Equivalent to calling the constructor with the same arguments.
     */
    public static ProvideNoteRepositoryFactory create(ApplicationModule applicationModule, Provider<StorageManager> provider) {
        return new ProvideNoteRepositoryFactory(applicationModule, provider);
    }

    public static EventTagPickerSharedPreferencesRepository proxyProvide(ApplicationModule applicationModule, StorageManager storageManager) {
        // checkNotNull converts a null module result into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(applicationModule.provideEventTagPickerSharedPreferencesRepository(storageManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
