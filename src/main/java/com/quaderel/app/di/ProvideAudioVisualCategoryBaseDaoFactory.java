/*
 * Builds an AudioVisualCategoryBaseDao by asking DatabaseModule for it, using a RoomDB pulled from
 * the given provider. get() forwards to provideAudioVisualCategoryBaseDao(), which resolves the
 * database and calls the static proxy. The proxy alone checks for null.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.audiovisualcategories.AudioVisualCategoryBaseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAudioVisualCategoryBaseDaoFactory implements Factory<AudioVisualCategoryBaseDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> database;

  public ProvideAudioVisualCategoryBaseDaoFactory(DatabaseModule module, Provider<RoomDB> database) {
    this.module = module;
    this.database = database;
  }

  @Override
  public AudioVisualCategoryBaseDao get() {
    return provideAudioVisualCategoryBaseDao();
  }

  /**
   * Calls database.get() on each invocation; whether the same RoomDB comes back depends on that
   * provider, and this class keeps no result.
   */
  public AudioVisualCategoryBaseDao provideAudioVisualCategoryBaseDao() {
    return proxyProvideAudioVisualCategoryBaseDao(module, database.get());
  }

  public static ProvideAudioVisualCategoryBaseDaoFactory create(DatabaseModule module,
      Provider<RoomDB> database) {
    return new ProvideAudioVisualCategoryBaseDaoFactory(module, database);
  }

  /**
   * Delegates to the module's provideAudioVisualsCategoryDao; a null return makes checkNotNull
   * throw NullPointerException with this message.
   */
  public static AudioVisualCategoryBaseDao proxyProvideAudioVisualCategoryBaseDao(DatabaseModule instance,
      RoomDB database) {
    return Preconditions.checkNotNull(instance.provideAudioVisualsCategoryDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
