/*
 * Supplies a BusinessMatchingMeetingSessionDao. get() draws a RoomDB from the stored provider and
 * hands it, with the stored DatabaseModule, to the static provide, which calls
 * provideBusinessMatchingMeetingSessionDao and refuses a null result. The static provide can also
 * be called directly when a module and a database are already at hand.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.businessmatching.BusinessMatchingMeetingSessionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModuleBusinessMatchingMeetingSessionDaoFactory implements Factory<BusinessMatchingMeetingSessionDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public DatabaseModuleBusinessMatchingMeetingSessionDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public BusinessMatchingMeetingSessionDao get() {
    return provide(module, roomDbProvider.get());
  }

  public static DatabaseModuleBusinessMatchingMeetingSessionDaoFactory create(DatabaseModule module,
      Provider<RoomDB> roomDbProvider) {
    return new DatabaseModuleBusinessMatchingMeetingSessionDaoFactory(module, roomDbProvider);
  }

  public static BusinessMatchingMeetingSessionDao provide(DatabaseModule instance, RoomDB roomDB) {
    // checkNotNull returns the DAO unchanged, or throws NullPointerException with this message if
    // the module returned null.
    return Preconditions.checkNotNull(instance.provideBusinessMatchingMeetingSessionDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
