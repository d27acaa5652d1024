/*
 * Supplies a CheckInDao by passing a RoomDB from its provider to the stored DatabaseModule's
 * provideCheckInDao, and turns a null result into a NullPointerException.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.checkin.CheckInDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModuleCheckInDaoFactory implements Factory<CheckInDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public DatabaseModuleCheckInDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public CheckInDao get() {
    // Runs on every request with no caching, so whether callers share one DAO depends on the
    // module and the RoomDB provider.
    return provide(module, roomDbProvider.get());
  }

  public static DatabaseModuleCheckInDaoFactory create(DatabaseModule module,
      Provider<RoomDB> roomDbProvider) {
    return new DatabaseModuleCheckInDaoFactory(module, roomDbProvider);
  }

  public static CheckInDao provide(DatabaseModule instance, RoomDB roomDB) {
    // A NullPointerException is thrown here if provideCheckInDao returns null.
    return Preconditions.checkNotNull(instance.provideCheckInDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
