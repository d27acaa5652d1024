/*
 * Builds a StorageManager from ApplicationModule using both a Context and a RoomDB from their
 * providers. get() forwards to provideStorage(), which resolves both dependencies and calls the
 * static proxy, where a null is rejected.
 */
package com.quaderel.app.di;

import android.content.Context;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.storage.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideStorageFactory implements Factory<StorageManager> {
  private final ApplicationModule module;

  private final Provider<Context> context;

  private final Provider<RoomDB> database;

  public ProvideStorageFactory(ApplicationModule module, Provider<Context> context,
      Provider<RoomDB> database) {
    this.module = module;
    this.context = context;
    this.database = database;
  }

  @Override
  public StorageManager get() {
    return provideStorage();
  }

  public StorageManager provideStorage() {
    // The context is resolved before the database, left to right, on every call; if the context
    // provider throws, the database provider is not asked.
    return proxyProvideStorage(module, context.get(), database.get());
  }

  public static ProvideStorageFactory create(ApplicationModule module,
      Provider<Context> context, Provider<RoomDB> database) {
    return new ProvideStorageFactory(module, context, database);
  }

  /**
   * The arguments go to provideStorageManager in the order context, database; a null result throws
   * NullPointerException.
   */
  public static StorageManager proxyProvideStorage(ApplicationModule instance, Context context,
      RoomDB database) {
    return Preconditions.checkNotNull(instance.provideStorageManager(context, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
