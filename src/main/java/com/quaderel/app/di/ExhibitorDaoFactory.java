/*
 * Provides ExhibitorDao: get() resolves RoomDB and forwards it, with the stored DatabaseModule, to
 * the static provide, which calls providesExhibitorDao.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.exhibitorcontact.ExhibitorDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExhibitorDaoFactory implements Factory<ExhibitorDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public ExhibitorDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public ExhibitorDao get() {
    // Every call resolves RoomDB again; no DAO is kept here.
    return provide(module, roomDbProvider.get());
  }

  public static ExhibitorDaoFactory create(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    return new ExhibitorDaoFactory(module, roomDbProvider);
  }

  public static ExhibitorDao provide(DatabaseModule instance, RoomDB roomDb) {
    // A null from providesExhibitorDao throws NullPointerException here. Any exception the module
    // throws itself passes through unchanged.
    return Preconditions.checkNotNull(instance.providesExhibitorDao(roomDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
