/*
 * Supplies an InteractiveMapLocationDao. get() fetches a RoomDB from the stored provider, and the
 * static provide asks the DatabaseModule for the DAO, throwing NullPointerException if it comes
 * back null.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.interactivemap.InteractiveMapLocationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModuleInteractiveMapLocationDaoFactory implements Factory<InteractiveMapLocationDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public DatabaseModuleInteractiveMapLocationDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public InteractiveMapLocationDao get() {
    // Each call resolves the database afresh; whether it is the same instance is up to that
    // provider.
    return provide(module, roomDbProvider.get());
  }

  public static DatabaseModuleInteractiveMapLocationDaoFactory create(DatabaseModule module,
      Provider<RoomDB> roomDbProvider) {
    return new DatabaseModuleInteractiveMapLocationDaoFactory(module, roomDbProvider);
  }

  public static InteractiveMapLocationDao provide(
      DatabaseModule instance, RoomDB roomDB) {
    // This DAO type is one of the inputs of the interactive map repository factory.
    return Preconditions.checkNotNull(instance.provideInteractiveMapLocationDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
