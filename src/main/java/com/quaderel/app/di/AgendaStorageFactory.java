/*
 * Wires AgendaLiveDataProvider into dependency injection. The constructor or create stores
 * DatabaseModule and sixteen providers, get() resolves them in parameter order, and the static
 * provide forwards the values to providesAgendaLiveDataProvider with a null check. The sixteen
 * values are the Android Context, twelve DAOs, StorageRepository, the REST client and RoomDB.
 * Between calls the factory shares nothing beyond the module and the provider references
 * themselves, which are final and never reassigned.
 */
package com.quaderel.app.di;

import android.content.Context;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.component.ComponentDao;
import com.quaderel.data.database.dao.component.EventDayDao;
import com.quaderel.data.database.session.AbstractEntityDao;
import com.quaderel.data.database.session.AbstractSpeakerJoinDao;
import com.quaderel.data.database.dao.session.SessionAttachmentDao;
import com.quaderel.data.database.dao.session.SessionDao;
import com.quaderel.data.database.dao.session.SessionAttendanceDao;
import com.quaderel.data.database.dao.session.SessionTicketDao;
import com.quaderel.data.database.session.MySessionDao;
import com.quaderel.data.database.dao.speaker.SpeakerDao;
import com.quaderel.data.database.dao.ticket.AgendaSessionTicketReservationDao;
import com.quaderel.data.database.dao2.UserDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.data.storage.agenda.AgendaLiveDataProvider;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds AgendaLiveDataProvider from the context, sixteen DAO, repository and database
 * dependencies. This class only forwards them and keeps no built instance. Each get() resolves
 * every dependency again and calls providesAgendaLiveDataProvider again, so two calls can yield two
 * separate objects unless the module reuses one.
 */
public final class AgendaStorageFactory implements Factory<AgendaLiveDataProvider> {
  /**
   * Shared by every get(); the factory never replaces it, so all builds go through this one module
   * instance.
   */
  private final DatabaseModule module;

  /**
   * Resolved first in get(), so a failure here stops resolution before any DAO provider is asked.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ComponentDao> componentDaoProvider;

  private final Provider<SessionAttachmentDao> sessionAttachmentDaoProvider;

  /**
   * Resolved fourth in get(), after Context, ComponentDao and SessionAttachmentDao, so a throw
   * from any of those three means it is never asked for.
   */
  private final Provider<StorageRepository> storageRepositoryProvider;

  private final Provider<EventDayDao> eventDayDaoProvider;

  private final Provider<SessionDao> sessionDaoProvider;

  private final Provider<AgendaSessionTicketReservationDao> ticketReservationDaoProvider;

  private final Provider<SessionAttendanceDao> sessionAttendanceDaoProvider;

  private final Provider<SessionTicketDao> sessionTicketDaoProvider;

  private final Provider<AbstractSpeakerJoinDao> speakerJoinDaoProvider;

  private final Provider<AbstractEntityDao> entityDaoProvider;

  private final Provider<MySessionDao> mySessionDaoProvider;

  private final Provider<SpeakerDao> speakerDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  /**
   * Resolved just before RoomDB, so a failure in this provider means RoomDB is not requested in
   * that call.
   */
  private final Provider<RestDataRepository> apiClientProvider;

  /**
   * Resolved last in get(), after every DAO provider. If the DAO providers are the factories in
   * this package, each of them resolves RoomDB on its own as well, so one get() can query the
   * RoomDB provider many times. Whether all of them share one database then depends on how the
   * RoomDB binding is scoped.
   */
  private final Provider<RoomDB> roomDbProvider;

  /**
   * Only stores references and calls no provider, so building the factory triggers no dependency
   * resolution. A provider that cannot produce its value shows up at the first get(), not here.
   */
  public AgendaStorageFactory(DatabaseModule module, Provider<Context> contextProvider,
      Provider<ComponentDao> componentDaoProvider, Provider<SessionAttachmentDao> sessionAttachmentDaoProvider,
      Provider<StorageRepository> storageRepositoryProvider, Provider<EventDayDao> eventDayDaoProvider,
      Provider<SessionDao> sessionDaoProvider,
      Provider<AgendaSessionTicketReservationDao> ticketReservationDaoProvider,
      Provider<SessionAttendanceDao> sessionAttendanceDaoProvider,
      Provider<SessionTicketDao> sessionTicketDaoProvider,
      Provider<AbstractSpeakerJoinDao> speakerJoinDaoProvider, Provider<AbstractEntityDao> entityDaoProvider,
      Provider<MySessionDao> mySessionDaoProvider, Provider<SpeakerDao> speakerDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<RestDataRepository> apiClientProvider,
      Provider<RoomDB> roomDbProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.componentDaoProvider = componentDaoProvider;
    this.sessionAttachmentDaoProvider = sessionAttachmentDaoProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
    this.eventDayDaoProvider = eventDayDaoProvider;
    this.sessionDaoProvider = sessionDaoProvider;
    this.ticketReservationDaoProvider = ticketReservationDaoProvider;
    this.sessionAttendanceDaoProvider = sessionAttendanceDaoProvider;
    this.sessionTicketDaoProvider = sessionTicketDaoProvider;
    this.speakerJoinDaoProvider = speakerJoinDaoProvider;
    this.entityDaoProvider = entityDaoProvider;
    this.mySessionDaoProvider = mySessionDaoProvider;
    this.speakerDaoProvider = speakerDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.apiClientProvider = apiClientProvider;
    this.roomDbProvider = roomDbProvider;
  }

  @Override
  public AgendaLiveDataProvider get() {
    // The seventeen arguments are evaluated left to right, so Context is resolved first and RoomDB
    // last. An exception from any provider skips the rest, and no AgendaLiveDataProvider is built.
    // All sixteen provider calls repeat on every get(), with no memoization in this class.
    return provide(module, contextProvider.get(), componentDaoProvider.get(), sessionAttachmentDaoProvider.get(), storageRepositoryProvider.get(), eventDayDaoProvider.get(), sessionDaoProvider.get(), ticketReservationDaoProvider.get(), sessionAttendanceDaoProvider.get(), sessionTicketDaoProvider.get(), speakerJoinDaoProvider.get(), entityDaoProvider.get(), mySessionDaoProvider.get(), speakerDaoProvider.get(), userDaoProvider.get(), apiClientProvider.get(), roomDbProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order. It adds no
   * checks, so a null provider is accepted here and fails only when get() calls it.
   */
  public static AgendaStorageFactory create(DatabaseModule module,
      Provider<Context> contextProvider, Provider<ComponentDao> componentDaoProvider,
      Provider<SessionAttachmentDao> sessionAttachmentDaoProvider, Provider<StorageRepository> storageRepositoryProvider,
      Provider<EventDayDao> eventDayDaoProvider, Provider<SessionDao> sessionDaoProvider,
      Provider<AgendaSessionTicketReservationDao> ticketReservationDaoProvider,
      Provider<SessionAttendanceDao> sessionAttendanceDaoProvider,
      Provider<SessionTicketDao> sessionTicketDaoProvider,
      Provider<AbstractSpeakerJoinDao> speakerJoinDaoProvider,
      Provider<AbstractEntityDao> entityDaoProvider, Provider<MySessionDao> mySessionDaoProvider,
      Provider<SpeakerDao> speakerDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<RestDataRepository> apiClientProvider, Provider<RoomDB> roomDbProvider) {
    return new AgendaStorageFactory(module, contextProvider, componentDaoProvider, sessionAttachmentDaoProvider, storageRepositoryProvider, eventDayDaoProvider, sessionDaoProvider, ticketReservationDaoProvider, sessionAttendanceDaoProvider, sessionTicketDaoProvider, speakerJoinDaoProvider, entityDaoProvider, mySessionDaoProvider, speakerDaoProvider, userDaoProvider, apiClientProvider, roomDbProvider);
  }

  /**
   * Parameters map by position onto providesAgendaLiveDataProvider. Every type here is different,
   * so a swap would fail to compile rather than pass the wrong DAO. A null return throws
   * NullPointerException here instead of being injected.
   */
  public static AgendaLiveDataProvider provide(DatabaseModule instance, Context context,
      ComponentDao componentDao, SessionAttachmentDao agendaSessionDao, StorageRepository storageRepository,
      EventDayDao eventDayDao, SessionDao agendaSessionDetailsDao,
      AgendaSessionTicketReservationDao ticketReservationDao, SessionAttendanceDao agendaSessionTagDao,
      SessionTicketDao agendaSessionTrackDao, AbstractSpeakerJoinDao speakerJoinDao,
      AbstractEntityDao entityDao, MySessionDao mySessionDao, SpeakerDao speakerDao, UserDao userDao,
      RestDataRepository apiClient, RoomDB roomDb) {
    // An exception thrown inside providesAgendaLiveDataProvider passes straight through to the
    // caller; only a null return is converted by checkNotNull.
    return Preconditions.checkNotNull(instance.providesAgendaLiveDataProvider(context, componentDao, agendaSessionDao, storageRepository, eventDayDao, agendaSessionDetailsDao, ticketReservationDao, agendaSessionTagDao, agendaSessionTrackDao, speakerJoinDao, entityDao, mySessionDao, speakerDao, userDao, apiClient, roomDb), "Cannot return null from a non-@Nullable @Provides method");
  }
}
