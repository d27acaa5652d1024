/*
 * Supplies a StorageRepository built by ApplicationModule from a StorageManager taken from its
 * provider. get() forwards to provideStorageRepository(), which resolves the storage and calls the
 * static proxy.
 */
package com.quaderel.app.di;

import com.quaderel.data.storage.StorageManager;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideStorageRepositoryFactory implements Factory<StorageRepository> {
  private final ApplicationModule module;

  private final Provider<StorageManager> storage;

  public ProvideStorageRepositoryFactory(ApplicationModule module,
      Provider<StorageManager> storage) {
    this.module = module;
    this.storage = storage;
  }

  @Override
  public StorageRepository get() {
    return provideStorageRepository();
  }

  /**
   * Queries the storage provider each time; this factory holds no repository between calls.
   */
  public StorageRepository provideStorageRepository() {
    return proxyProvideStorageRepository(module, storage.get());
  }

  public static ProvideStorageRepositoryFactory create(ApplicationModule module,
      Provider<StorageManager> storage) {
    return new ProvideStorageRepositoryFactory(module, storage);
  }

  /**
   * Delegates to the module's provideStorageRepository; a null result throws NullPointerException
   * with this message.
   */
  public static StorageRepository proxyProvideStorageRepository(ApplicationModule instance,
      StorageManager storage) {
    return Preconditions.checkNotNull(instance.provideStorageRepository(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
