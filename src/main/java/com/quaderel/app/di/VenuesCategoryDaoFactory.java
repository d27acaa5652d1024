/*
 * Provides VenuesCategoryDao: get() resolves RoomDB and passes it, with the stored DatabaseModule,
 * to provideVenuesCategoryDao. A null result is rejected with NullPointerException.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.venues.VenuesCategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VenuesCategoryDaoFactory implements Factory<VenuesCategoryDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public VenuesCategoryDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public VenuesCategoryDao get() {
    // No memoization: each get() resolves RoomDB and calls the module again.
    return provide(module, roomDbProvider.get());
  }

  public static VenuesCategoryDaoFactory create(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    // Static equivalent of the constructor; the providers are stored without being called.
    return new VenuesCategoryDaoFactory(module, roomDbProvider);
  }

  public static VenuesCategoryDao provide(DatabaseModule instance, RoomDB roomDb) {
    // Exceptions thrown inside the module reach the caller unchanged.
    return Preconditions.checkNotNull(instance.provideVenuesCategoryDao(roomDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
