/*
 * Supplies a MyFriendsSharedPreferencesRepository built by ApplicationModule from a StorageManager
 * taken from its provider. get() forwards to the provide method, which resolves the storage and
 * calls the static proxy, where a null result is rejected.
 */
package com.quaderel.app.di;

import com.quaderel.data.storage.StorageManager;
import com.quaderel.domain.repository.pref.MyFriendsSharedPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMyFriendsSharedPreferencesRepositoryFactory implements Factory<MyFriendsSharedPreferencesRepository> {
  private final ApplicationModule module;

  private final Provider<StorageManager> storage;

  public ProvideMyFriendsSharedPreferencesRepositoryFactory(ApplicationModule module,
      Provider<StorageManager> storage) {
    this.module = module;
    this.storage = storage;
  }

  @Override
  public MyFriendsSharedPreferencesRepository get() {
    return provideMyFriendsSharedPreferencesRepository();
  }

  /**
   * Queries the storage provider on every call; this factory stores no repository, so it is the
   * module or the provider that decides whether instances are shared.
   */
  public MyFriendsSharedPreferencesRepository provideMyFriendsSharedPreferencesRepository() {
    return proxyProvideMyFriendsSharedPreferencesRepository(module, storage.get());
  }

  public static ProvideMyFriendsSharedPreferencesRepositoryFactory create(ApplicationModule module,
      Provider<StorageManager> storage) {
    return new ProvideMyFriendsSharedPreferencesRepositoryFactory(module, storage);
  }

  /**
   * Also callable directly with a StorageManager in hand; a null from the module throws
   * NullPointerException with this message.
   */
  public static MyFriendsSharedPreferencesRepository proxyProvideMyFriendsSharedPreferencesRepository(ApplicationModule instance,
      StorageManager storage) {
    return Preconditions.checkNotNull(instance.provideMyFriendsSharedPreferencesRepository(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
