/*
 * Supplies a ResourceDao by passing a RoomDB from dbProvider to
 * DatabaseModule.providesResourceDao.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.resource.ResourceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoteDaoFactory implements Factory<ResourceDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> dbProvider;

  public NoteDaoFactory(DatabaseModule module, Provider<RoomDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ResourceDao get() {
    // Resolves the database and calls the module every time; no DAO is held between calls.
    return provideNoteDao(module, dbProvider.get());
  }

  public static NoteDaoFactory create(DatabaseModule module, Provider<RoomDB> dbProvider) {
    return new NoteDaoFactory(module, dbProvider);
  }

  public static ResourceDao provideNoteDao(DatabaseModule instance, RoomDB db) {
    // Static, so the DAO can be obtained from a module and database directly; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(instance.providesResourceDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
