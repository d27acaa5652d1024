/*
 * Supplies a TreasureHuntSharedPreferencesRepository built by ApplicationModule from a
 * StorageManager taken from its provider. get() forwards to the provide method, which resolves the
 * storage and calls the static proxy, where a null result is rejected.
 */
package com.quaderel.app.di;

import com.quaderel.data.storage.StorageManager;
import com.quaderel.domain.repository.pref.TreasureHuntSharedPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideTreasureHuntSharedPreferencesRepositoryFactory implements Factory<TreasureHuntSharedPreferencesRepository> {
  private final ApplicationModule module;

  private final Provider<StorageManager> storage;

  public ProvideTreasureHuntSharedPreferencesRepositoryFactory(ApplicationModule module,
      Provider<StorageManager> storage) {
    this.module = module;
    this.storage = storage;
  }

  @Override
  public TreasureHuntSharedPreferencesRepository get() {
    return provideTreasureHuntSharedPreferencesRepository();
  }

  /**
   * Queries the storage provider on every call; this factory stores no repository, so it is the
   * module or the provider that decides whether instances are shared.
   */
  public TreasureHuntSharedPreferencesRepository provideTreasureHuntSharedPreferencesRepository() {
    return proxyProvideTreasureHuntSharedPreferencesRepository(module, storage.get());
  }

  public static ProvideTreasureHuntSharedPreferencesRepositoryFactory create(ApplicationModule module,
      Provider<StorageManager> storage) {
    return new ProvideTreasureHuntSharedPreferencesRepositoryFactory(module, storage);
  }

  /**
   * Also callable directly with a StorageManager in hand. A null from the module makes
   * checkNotNull throw NullPointerException with this message.
   */
  public static TreasureHuntSharedPreferencesRepository proxyProvideTreasureHuntSharedPreferencesRepository(
      ApplicationModule instance, StorageManager storage) {
    return Preconditions.checkNotNull(instance.provideTreasureHuntSharedPreferencesRepository(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
