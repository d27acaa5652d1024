/*
 * Supplies the BaseJoinDao that the module's provideInteractiveMapLocationExhibitorJoinDao builds
 * from a RoomDB. get() fetches the database from its provider each time, and the static provide
 * rejects a null result.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.interactivemap.BaseJoinDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The factory is typed by BaseJoinDao, the same type the interactive map repository factory takes
 * as its last input, so which join DAO is produced depends only on the module method.
 */
public final class DatabaseModuleInteractiveMapLocationExhibitorJoinDaoFactory implements Factory<BaseJoinDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public DatabaseModuleInteractiveMapLocationExhibitorJoinDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public BaseJoinDao get() {
    return provide(module, roomDbProvider.get());
  }

  public static DatabaseModuleInteractiveMapLocationExhibitorJoinDaoFactory create(DatabaseModule module,
      Provider<RoomDB> roomDbProvider) {
    return new DatabaseModuleInteractiveMapLocationExhibitorJoinDaoFactory(module, roomDbProvider);
  }

  public static BaseJoinDao provide(DatabaseModule instance, RoomDB roomDB) {
    return Preconditions.checkNotNull(instance.provideInteractiveMapLocationExhibitorJoinDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
