/*
 * Provides VenueDao through DatabaseModule.provideVenueDao, with RoomDB resolved on each get() and
 * no DAO kept in the factory.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.venues.VenueDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VenueDaoFactory implements Factory<VenueDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public VenueDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public VenueDao get() {
    // RoomDB is asked for again on each call; the module decides whether a new DAO results.
    return provide(module, roomDbProvider.get());
  }

  public static VenueDaoFactory create(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    return new VenueDaoFactory(module, roomDbProvider);
  }

  public static VenueDao provide(DatabaseModule instance, RoomDB roomDb) {
    // checkNotNull turns a null from the module into NullPointerException; a non-null DAO is
    // returned unchanged.
    return Preconditions.checkNotNull(instance.provideVenueDao(roomDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
