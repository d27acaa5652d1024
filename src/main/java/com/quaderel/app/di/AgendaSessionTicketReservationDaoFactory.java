/*
 * Supplies AgendaSessionTicketReservationDao for injection: get() resolves RoomDB and passes it,
 * with the stored DatabaseModule, to the static provide. The static provide can also be called
 * directly with a ready RoomDB, bypassing the provider.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.ticket.AgendaSessionTicketReservationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgendaSessionTicketReservationDaoFactory implements Factory<AgendaSessionTicketReservationDao> {
  private final DatabaseModule module;

  private final Provider<RoomDB> roomDbProvider;

  public AgendaSessionTicketReservationDaoFactory(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public AgendaSessionTicketReservationDao get() {
    // A new RoomDB lookup happens on every call. Whether that yields the same database object
    // depends on the RoomDB binding, not on this class.
    return provide(module, roomDbProvider.get());
  }

  public static AgendaSessionTicketReservationDaoFactory create(DatabaseModule module, Provider<RoomDB> roomDbProvider) {
    return new AgendaSessionTicketReservationDaoFactory(module, roomDbProvider);
  }

  public static AgendaSessionTicketReservationDao provide(DatabaseModule instance, RoomDB roomDb) {
    return Preconditions.checkNotNull(instance.providesAgendaSessionTicketReservationDao(roomDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
