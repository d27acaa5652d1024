/*
 * Supplies a MySessionDao by calling DatabaseModule.providesMySessionDao with a RoomDB taken from
 * dbProvider.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.session.MySessionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TagDaoFactory implements Factory<MySessionDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  public TagDaoFactory(DatabaseModule module, Provider<RoomDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public MySessionDao get() {
    // Resolves the database and calls the module on every invocation; nothing is held between
    // calls.
    return provideTagDao(module, dbProvider.get());
  }

  public static TagDaoFactory create(DatabaseModule module, Provider<RoomDB> dbProvider) {
    return new TagDaoFactory(module, dbProvider);
  }

  public static MySessionDao provideTagDao(DatabaseModule instance, RoomDB db) {
    // Static, so it works without a factory instance; a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(instance.providesMySessionDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
