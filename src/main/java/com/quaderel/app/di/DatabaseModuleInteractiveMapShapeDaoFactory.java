/*
 * Supplies an InteractiveMapShapeDao by handing a RoomDB from its provider to the stored
 * DatabaseModule and refusing a null result.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.interactivemap.InteractiveMapShapeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModuleInteractiveMapShapeDaoFactory implements Factory<InteractiveMapShapeDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public DatabaseModuleInteractiveMapShapeDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public InteractiveMapShapeDao get() {
    // This is called per request with no caching, so the module method runs each time.
    return provide(module, roomDbProvider.get());
  }

  public static DatabaseModuleInteractiveMapShapeDaoFactory create(DatabaseModule module,
      Provider<RoomDB> roomDbProvider) {
    return new DatabaseModuleInteractiveMapShapeDaoFactory(module, roomDbProvider);
  }

  public static InteractiveMapShapeDao provide(DatabaseModule instance, RoomDB roomDB) {
    // This is the same DAO type the interactive map repository factory takes as its shape input; a
    // null here throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInteractiveMapShapeDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
