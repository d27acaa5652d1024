/*
 * Supplies a UserTagDao by handing a RoomDB from its provider to the stored DatabaseModule's
 * provideUserTagDao, and throws NullPointerException if the module returns null.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.user.UserTagDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModuleUserTagDaoFactory implements Factory<UserTagDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public DatabaseModuleUserTagDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public UserTagDao get() {
    // There is no caching here; each call repeats the provider lookup and the module call.
    return provide(module, roomDbProvider.get());
  }

  public static DatabaseModuleUserTagDaoFactory create(DatabaseModule module,
      Provider<RoomDB> roomDbProvider) {
    // Equivalent to the constructor; it keeps both references unchanged.
    return new DatabaseModuleUserTagDaoFactory(module, roomDbProvider);
  }

  public static UserTagDao provide(DatabaseModule instance, RoomDB roomDB) {
    return Preconditions.checkNotNull(instance.provideUserTagDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
