/*
 * Builds an AudioVisualDao from DatabaseModule and a RoomDB taken from its provider. get() and
 * provideAudioVisualDao() share one path into the static proxy, which rejects a null result.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.audiovisualcategories.AudioVisualDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAudioVisualDaoFactory implements Factory<AudioVisualDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> database;

  public ProvideAudioVisualDaoFactory(DatabaseModule module, Provider<RoomDB> database) {
    this.module = module;
    this.database = database;
  }

  @Override
  public AudioVisualDao get() {
    return provideAudioVisualDao();
  }

  /**
   * Asks the provider for the database again on each call; this factory caches nothing.
   */
  public AudioVisualDao provideAudioVisualDao() {
    return proxyProvideAudioVisualDao(module, database.get());
  }

  public static ProvideAudioVisualDaoFactory create(DatabaseModule module,
      Provider<RoomDB> database) {
    return new ProvideAudioVisualDaoFactory(module, database);
  }

  /**
   * Usable without a factory instance when a RoomDB is already at hand; a null from the module
   * throws NullPointerException.
   */
  public static AudioVisualDao proxyProvideAudioVisualDao(DatabaseModule instance, RoomDB database) {
    return Preconditions.checkNotNull(instance.provideAudioVisualDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
