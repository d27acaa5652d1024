/*
 * Supplies an ExhibitorContactPersonDao from a RoomDB through the stored DatabaseModule. get()
 * pulls the database from its provider on each call and delegates to the static provide, which
 * returns the module's DAO or throws NullPointerException when it is null.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.exhibitorcontact.ExhibitorContactPersonDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModuleExhibitorContactPersonDaoFactory implements Factory<ExhibitorContactPersonDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public DatabaseModuleExhibitorContactPersonDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public ExhibitorContactPersonDao get() {
    return provide(module, roomDbProvider.get());
  }

  public static DatabaseModuleExhibitorContactPersonDaoFactory create(DatabaseModule module,
      Provider<RoomDB> roomDbProvider) {
    return new DatabaseModuleExhibitorContactPersonDaoFactory(module, roomDbProvider);
  }

  public static ExhibitorContactPersonDao provide(DatabaseModule instance, RoomDB roomDB) {
    // This DAO type is also one of the inputs the exhibitors repository factory in this package
    // takes.
    return Preconditions.checkNotNull(instance.provideExhibitorContactPersonDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
