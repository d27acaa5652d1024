/*
 * Supplies a NotificationSharedPreferencesRepository built by ApplicationModule from a
 * StorageManager taken from its provider. get() forwards to the provide method, which resolves the
 * storage and calls the static proxy, where a null result is rejected.
 */
package com.quaderel.app.di;

import com.quaderel.data.storage.StorageManager;
import com.quaderel.domain.repository.pref.NotificationSharedPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideNotificationSharedPreferencesRepositoryFactory implements Factory<NotificationSharedPreferencesRepository> {
  private final ApplicationModule module;

  private final Provider<StorageManager> storage;

  public ProvideNotificationSharedPreferencesRepositoryFactory(ApplicationModule module,
      Provider<StorageManager> storage) {
    this.module = module;
    this.storage = storage;
  }

  @Override
  public NotificationSharedPreferencesRepository get() {
    return provideNotificationSharedPreferencesRepository();
  }

  /**
   * Queries the storage provider on every call; this factory stores no repository, so it is the
   * module or the provider that decides whether instances are shared.
   */
  public NotificationSharedPreferencesRepository provideNotificationSharedPreferencesRepository() {
    return proxyProvideNotificationSharedPreferencesRepository(module, storage.get());
  }

  public static ProvideNotificationSharedPreferencesRepositoryFactory create(ApplicationModule module,
      Provider<StorageManager> storage) {
    return new ProvideNotificationSharedPreferencesRepositoryFactory(module, storage);
  }

  /**
   * Also callable directly with a StorageManager in hand. A null from the module makes
   * checkNotNull throw NullPointerException with this message.
   */
  public static NotificationSharedPreferencesRepository proxyProvideNotificationSharedPreferencesRepository(ApplicationModule instance,
      StorageManager storage) {
    return Preconditions.checkNotNull(instance.provideNotificationSharedPreferencesRepository(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
