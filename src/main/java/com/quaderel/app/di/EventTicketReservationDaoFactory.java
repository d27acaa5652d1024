/*
 * Provides EventTicketReservationDao by passing the RoomDB from its provider to
 * DatabaseModule.providesEventTicketReservationDao. The factory stores only the module and that
 * provider, and keeps no DAO between calls.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.ticket.EventTicketReservationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventTicketReservationDaoFactory implements Factory<EventTicketReservationDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public EventTicketReservationDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public EventTicketReservationDao get() {
    return provide(module, roomDbProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static EventTicketReservationDaoFactory create(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    return new EventTicketReservationDaoFactory(module, roomDbProvider);
  }

  public static EventTicketReservationDao provide(DatabaseModule instance, RoomDB roomDb) {
    // checkNotNull leaves a non-null DAO untouched. A null return from the module throws
    // NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.providesEventTicketReservationDao(roomDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
