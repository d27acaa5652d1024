/*
 * Provides EventDayDao: get() resolves RoomDB, and the static provide passes it to
 * DatabaseModule.providesEventDayDao, throwing NullPointerException if the module gives back null.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.component.EventDayDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDayDaoFactory implements Factory<EventDayDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public EventDayDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public EventDayDao get() {
    // Resolves RoomDB anew each time and keeps no cache, so repeated calls return whatever the
    // module returns for that database.
    return provide(module, roomDbProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static EventDayDaoFactory create(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    return new EventDayDaoFactory(module, roomDbProvider);
  }

  public static EventDayDao provide(DatabaseModule instance, RoomDB roomDb) {
    return Preconditions.checkNotNull(instance.providesEventDayDao(roomDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
