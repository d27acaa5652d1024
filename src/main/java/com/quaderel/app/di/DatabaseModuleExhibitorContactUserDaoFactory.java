/*
 * Supplies an ExhibitorContactUserDao. The stored DatabaseModule builds it from a RoomDB that
 * get() pulls from the provider on each call, and the static provide turns a null result into a
 * NullPointerException.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.exhibitorcontact.ExhibitorContactUserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModuleExhibitorContactUserDaoFactory implements Factory<ExhibitorContactUserDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public DatabaseModuleExhibitorContactUserDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public ExhibitorContactUserDao get() {
    // No instance is kept between calls; any reuse comes from the RoomDB provider or the module.
    return provide(module, roomDbProvider.get());
  }

  public static DatabaseModuleExhibitorContactUserDaoFactory create(DatabaseModule module,
      Provider<RoomDB> roomDbProvider) {
    return new DatabaseModuleExhibitorContactUserDaoFactory(module, roomDbProvider);
  }

  public static ExhibitorContactUserDao provide(DatabaseModule instance, RoomDB roomDB) {
    // This is the same DAO type the exhibitors repository factory takes as its last input.
    return Preconditions.checkNotNull(instance.provideExhibitorContactUserDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
