/*
 * Provides EventDao through DatabaseModule.providesEventDao, resolving RoomDB on each get(). A
 * second static method applies the same null-checked pattern to InboxThreadUserJoinDao.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.component.EventDao;
import com.quaderel.data.database.inbox.InboxThreadUserJoinDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDaoFactory implements Factory<EventDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public EventDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public EventDao get() {
    return provide(module, roomDbProvider.get());
  }

  public static EventDaoFactory create(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    return new EventDaoFactory(module, roomDbProvider);
  }

  public static EventDao provide(DatabaseModule instance, RoomDB roomDb) {
    return Preconditions.checkNotNull(instance.providesEventDao(roomDb), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns InboxThreadUserJoinDao, built by providesInboxThreadUserJoinDao. get() never calls
   * this method, so it serves only callers that invoke it directly with a module and a RoomDB. A
   * null from the module throws NullPointerException.
   */
  public static InboxThreadUserJoinDao provideEventDao(DatabaseModule instance, RoomDB db) {
    return Preconditions.checkNotNull(instance.providesInboxThreadUserJoinDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
