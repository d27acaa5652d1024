/*
 * Provides AttendeeDao by calling DatabaseModule.providesAttendeeDao with a RoomDB resolved from
 * its provider on every get(). The factory holds no DAO of its own.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao2.AttendeeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttendeeDaoFactory implements Factory<AttendeeDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public AttendeeDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public AttendeeDao get() {
    return provide(module, roomDbProvider.get());
  }

  /**
   * Same as the constructor; neither argument is checked until get() runs.
   */
  public static AttendeeDaoFactory create(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    return new AttendeeDaoFactory(module, roomDbProvider);
  }

  public static AttendeeDao provide(DatabaseModule instance, RoomDB roomDb) {
    // Returns the module's DAO as is. A null from the module becomes a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.providesAttendeeDao(roomDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
