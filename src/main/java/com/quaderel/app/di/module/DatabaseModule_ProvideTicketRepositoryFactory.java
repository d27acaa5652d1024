/*
 * Builds a TicketRepository by giving a RoomDB, a StorageRepository, an EventDao, the event and
 * agenda-session ticket reservation DAOs and a RestDataRepository to the DatabaseModule's
 * providesTicketRepository. The six dependencies are stored as Providers and resolved only when
 * get() runs, so creating the factory builds none of them. get() passes the resolved values to the
 * static provideTicketRepository, which forwards them to the module and rejects a null result;
 * create and the static method give the same paths without the constructor or without Providers.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.component.EventDao;
import com.quaderel.data.database.dao.ticket.AgendaSessionTicketReservationDao;
import com.quaderel.data.database.dao.ticket.EventTicketReservationDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.repository.storage.TicketRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Acts as a Dagger Factory, and therefore a Provider, of TicketRepository; it holds no repository
 * itself, so each get() produces whatever the module method returns at that call.
 */
public final class DatabaseModule_ProvideTicketRepositoryFactory implements Factory<TicketRepository> {
    private final DatabaseModule module;

    private final Provider<RoomDB> dbProvider;

    private final Provider<StorageRepository> storageRepositoryProvider;

    private final Provider<EventDao> eventDaoProvider;

    private final Provider<EventTicketReservationDao> eventTicketReservationDaoProvider;

    private final Provider<AgendaSessionTicketReservationDao> agendaSessionTicketReservationDaoProvider;

    private final Provider<RestDataRepository> restDataRepositoryProvider;

    /**
     * Argument order here, in create and in the static provide method is identical and must stay
     * so; no argument is checked for null at this point.
     */
    public DatabaseModule_ProvideTicketRepositoryFactory(final DatabaseModule module, final Provider<RoomDB> dbProvider,
            final Provider<StorageRepository> storageRepositoryProvider, final Provider<EventDao> eventDaoProvider,
            final Provider<EventTicketReservationDao> eventTicketReservationDaoProvider,
            final Provider<AgendaSessionTicketReservationDao> agendaSessionTicketReservationDaoProvider,
            final Provider<RestDataRepository> restDataRepositoryProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.eventDaoProvider = eventDaoProvider;
        this.eventTicketReservationDaoProvider = eventTicketReservationDaoProvider;
        this.agendaSessionTicketReservationDaoProvider = agendaSessionTicketReservationDaoProvider;
        this.restDataRepositoryProvider = restDataRepositoryProvider;
    }

    @Override
    public TicketRepository get() {
        // Calls the six Providers left to right in the module method's parameter order; if any
        // Provider throws, the later ones are not called and no repository is built.
        return provideTicketRepository(module, dbProvider.get(), storageRepositoryProvider.get(), eventDaoProvider.get(),
                eventTicketReservationDaoProvider.get(), agendaSessionTicketReservationDaoProvider.get(),
                restDataRepositoryProvider.get());
    }

    public static DatabaseModule_ProvideTicketRepositoryFactory create(final DatabaseModule module, final Provider<RoomDB> dbProvider,
            final Provider<StorageRepository> storageRepositoryProvider, final Provider<EventDao> eventDaoProvider,
            final Provider<EventTicketReservationDao> eventTicketReservationDaoProvider,
            final Provider<AgendaSessionTicketReservationDao> agendaSessionTicketReservationDaoProvider,
            final Provider<RestDataRepository> restDataRepositoryProvider) {
        return new DatabaseModule_ProvideTicketRepositoryFactory(module, dbProvider, storageRepositoryProvider, eventDaoProvider,
                eventTicketReservationDaoProvider, agendaSessionTicketReservationDaoProvider, restDataRepositoryProvider);
    }

    /**
     * Usable without Providers, for example with instances already at hand; it adds nothing but
     * the null check around the module call.
     */
    public static TicketRepository provideTicketRepository(final DatabaseModule instance, final RoomDB db,
            final StorageRepository storageRepository, final EventDao eventDao,
            final EventTicketReservationDao eventTicketReservationDao,
            final AgendaSessionTicketReservationDao agendaSessionTicketReservationDao,
            final RestDataRepository restDataRepository) {
        // A null from providesTicketRepository is turned into a NullPointerException with this
        // message, so a caller gets either a non-null repository or an exception.
        return Preconditions.checkNotNull(instance.providesTicketRepository(db, storageRepository, eventDao, eventTicketReservationDao,
                agendaSessionTicketReservationDao, restDataRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
