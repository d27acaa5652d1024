/*
 * Supplies a BusinessMatchingMeetingDao by asking the stored DatabaseModule to build one from a
 * RoomDB. get() draws a RoomDB from its provider and passes both to the static provide, which
 * returns the module's result or throws if it is null. create and the constructor only store their
 * two arguments.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.businessmatching.dao.BusinessMatchingMeetingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModuleBusinessMatchingMeetingDaoFactory implements Factory<BusinessMatchingMeetingDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public DatabaseModuleBusinessMatchingMeetingDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public BusinessMatchingMeetingDao get() {
    // Nothing is cached here, so every call reaches the RoomDB provider and the module again.
    return provide(module, roomDbProvider.get());
  }

  public static DatabaseModuleBusinessMatchingMeetingDaoFactory create(DatabaseModule module,
      Provider<RoomDB> roomDbProvider) {
    return new DatabaseModuleBusinessMatchingMeetingDaoFactory(module, roomDbProvider);
  }

  public static BusinessMatchingMeetingDao provide(DatabaseModule instance, RoomDB roomDB) {
    return Preconditions.checkNotNull(instance.provideBusinessMatchingMeetingDao(roomDB), "Cannot return null from a non-@Nullable @Provides method");
  }
}
