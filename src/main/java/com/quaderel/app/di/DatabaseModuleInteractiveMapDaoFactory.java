/*
 * Supplies an InteractiveMapDao by passing a RoomDB, drawn from its provider on each get(), to the
 * stored DatabaseModule's provideInteractiveMapDao, and returns the result only if it is non-null.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.interactivemap.InteractiveMapDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModuleInteractiveMapDaoFactory implements Factory<InteractiveMapDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public DatabaseModuleInteractiveMapDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public InteractiveMapDao get() {
    // There is no caching, so a second call asks the provider and the module again.
    return provide(module, roomDbProvider.get());
  }

  public static DatabaseModuleInteractiveMapDaoFactory create(DatabaseModule module,
      Provider<RoomDB> roomDbProvider) {
    return new DatabaseModuleInteractiveMapDaoFactory(module, roomDbProvider);
  }

  public static InteractiveMapDao provide(DatabaseModule instance, RoomDB roomDB) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideInteractiveMapDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
