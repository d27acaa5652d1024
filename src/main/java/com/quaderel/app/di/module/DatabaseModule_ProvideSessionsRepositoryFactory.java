/*
 * Builds a SessionsRepository by handing sixteen dependencies and a DatabaseModule instance to the
 * module's providesSessionsRepository method. The constructor only stores one Provider per
 * dependency, so nothing is resolved when the factory is made. Each get() call asks every Provider
 * for its value in the module method's parameter order and passes the results to the static
 * provideSessionsRepository, which calls the module and turns a null result into an exception.
 * create is a static route to the constructor, and the static provide method can also be called
 * directly with ready instances, skipping the Providers.
 */
package com.quaderel.app.di.module;

import android.content.Context;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.component.ComponentDao;
import com.quaderel.data.database.dao.component.EventDayDao;
import com.quaderel.data.database.session.AbstractEntityDao;
import com.quaderel.data.database.session.AbstractSpeakerJoinDao;
import com.quaderel.data.database.session.MySessionDao;
import com.quaderel.data.database.dao.session.SessionAttachmentDao;
import com.quaderel.data.database.dao.session.SessionAttendanceDao;
import com.quaderel.data.database.dao.session.SessionDao;
import com.quaderel.data.database.dao.session.SessionTicketDao;
import com.quaderel.data.database.dao.speaker.SpeakerDao;
import com.quaderel.data.database.dao.ticket.AgendaSessionTicketReservationDao;
import com.quaderel.data.database.dao2.UserDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.SessionsRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * As a Dagger Factory it serves as a Provider of SessionsRepository; it keeps no result between
 * calls, so any reuse of one repository has to come from outside this class.
 */
public final class DatabaseModule_ProvideSessionsRepositoryFactory implements Factory<SessionsRepository> {
    /**
     * Source of the repository; it is stored without a null check, so a null module only fails,
     * with a NullPointerException, when get() first calls into it.
     */
    private final DatabaseModule module;

    /**
     * Every dependency is held as a Provider rather than a value, so building this factory creates
     * none of them and each get() asks each Provider again.
     */
    private final Provider<Context> contextProvider;

    private final Provider<ComponentDao> componentDaoProvider;

    private final Provider<SessionAttachmentDao> sessionAttachmentDaoProvider;

    private final Provider<StorageRepository> storageRepositoryProvider;

    private final Provider<EventDayDao> eventDayDaoProvider;

    private final Provider<SessionDao> sessionDaoProvider;

    private final Provider<AgendaSessionTicketReservationDao> agendaSessionTicketReservationDaoProvider;

    private final Provider<SessionAttendanceDao> sessionAttendanceDaoProvider;

    private final Provider<SessionTicketDao> sessionTicketDaoProvider;

    private final Provider<AbstractSpeakerJoinDao> abstractSpeakerJoinDaoProvider;

    private final Provider<AbstractEntityDao> abstractEntityDaoProvider;

    private final Provider<MySessionDao> mySessionDaoProvider;

    private final Provider<SpeakerDao> speakerDaoProvider;

    private final Provider<UserDao> userDaoProvider;

    private final Provider<RestDataRepository> restDataRepositoryProvider;

    private final Provider<RoomDB> dbProvider;

    /**
     * Only stores the seventeen arguments, unchecked; the order here matches create and the static
     * provide method, so a change to one list has to be made in all three.
     */
    public DatabaseModule_ProvideSessionsRepositoryFactory(final DatabaseModule module, final Provider<Context> contextProvider,
            final Provider<ComponentDao> componentDaoProvider, final Provider<SessionAttachmentDao> sessionAttachmentDaoProvider,
            final Provider<StorageRepository> storageRepositoryProvider, final Provider<EventDayDao> eventDayDaoProvider,
            final Provider<SessionDao> sessionDaoProvider, final Provider<AgendaSessionTicketReservationDao> agendaSessionTicketReservationDaoProvider,
            final Provider<SessionAttendanceDao> sessionAttendanceDaoProvider, final Provider<SessionTicketDao> sessionTicketDaoProvider,
            final Provider<AbstractSpeakerJoinDao> abstractSpeakerJoinDaoProvider,
            final Provider<AbstractEntityDao> abstractEntityDaoProvider, final Provider<MySessionDao> mySessionDaoProvider,
            final Provider<SpeakerDao> speakerDaoProvider, final Provider<UserDao> userDaoProvider,
            final Provider<RestDataRepository> restDataRepositoryProvider, final Provider<RoomDB> dbProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.componentDaoProvider = componentDaoProvider;
        this.sessionAttachmentDaoProvider = sessionAttachmentDaoProvider;
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.eventDayDaoProvider = eventDayDaoProvider;
        this.sessionDaoProvider = sessionDaoProvider;
        this.agendaSessionTicketReservationDaoProvider = agendaSessionTicketReservationDaoProvider;
        this.sessionAttendanceDaoProvider = sessionAttendanceDaoProvider;
        this.sessionTicketDaoProvider = sessionTicketDaoProvider;
        this.abstractSpeakerJoinDaoProvider = abstractSpeakerJoinDaoProvider;
        this.abstractEntityDaoProvider = abstractEntityDaoProvider;
        this.mySessionDaoProvider = mySessionDaoProvider;
        this.speakerDaoProvider = speakerDaoProvider;
        this.userDaoProvider = userDaoProvider;
        this.restDataRepositoryProvider = restDataRepositoryProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public SessionsRepository get() {
        // Calls the Providers left to right in the module method's parameter order, so an
        // exception from any one stops the chain before the repository is built. The EventDayDao
        // goes into the slot the static method names eventInfoDao.
        return provideSessionsRepository(module, contextProvider.get(), componentDaoProvider.get(), sessionAttachmentDaoProvider.get(),
                storageRepositoryProvider.get(), eventDayDaoProvider.get(), sessionDaoProvider.get(),
                agendaSessionTicketReservationDaoProvider.get(), sessionAttendanceDaoProvider.get(), sessionTicketDaoProvider.get(),
                abstractSpeakerJoinDaoProvider.get(), abstractEntityDaoProvider.get(), mySessionDaoProvider.get(),
                speakerDaoProvider.get(), userDaoProvider.get(), restDataRepositoryProvider.get(), dbProvider.get());
    }

    /**
     * Same effect as the constructor with the identical seventeen-argument order, giving callers
     * one static entry point.
     */
    public static DatabaseModule_ProvideSessionsRepositoryFactory create(final DatabaseModule module,
            final Provider<Context> contextProvider, final Provider<ComponentDao> componentDaoProvider,
            final Provider<SessionAttachmentDao> sessionAttachmentDaoProvider, final Provider<StorageRepository> storageRepositoryProvider,
            final Provider<EventDayDao> eventDayDaoProvider, final Provider<SessionDao> sessionDaoProvider,
            final Provider<AgendaSessionTicketReservationDao> agendaSessionTicketReservationDaoProvider,
            final Provider<SessionAttendanceDao> sessionAttendanceDaoProvider, final Provider<SessionTicketDao> sessionTicketDaoProvider,
            final Provider<AbstractSpeakerJoinDao> abstractSpeakerJoinDaoProvider,
            final Provider<AbstractEntityDao> abstractEntityDaoProvider, final Provider<MySessionDao> mySessionDaoProvider,
            final Provider<SpeakerDao> speakerDaoProvider, final Provider<UserDao> userDaoProvider,
            final Provider<RestDataRepository> restDataRepositoryProvider, final Provider<RoomDB> dbProvider) {
        return new DatabaseModule_ProvideSessionsRepositoryFactory(module, contextProvider, componentDaoProvider, sessionAttachmentDaoProvider,
                storageRepositoryProvider, eventDayDaoProvider, sessionDaoProvider, agendaSessionTicketReservationDaoProvider, sessionAttendanceDaoProvider,
                sessionTicketDaoProvider, abstractSpeakerJoinDaoProvider, abstractEntityDaoProvider, mySessionDaoProvider, speakerDaoProvider,
                userDaoProvider, restDataRepositoryProvider, dbProvider);
    }

    /**
     * Works on already-resolved instances, so it can run without any Provider; every argument is
     * forwarded unchanged and in the same order to the module.
     */
    public static SessionsRepository provideSessionsRepository(final DatabaseModule instance, final Context context,
            final ComponentDao componentDao, final SessionAttachmentDao sessionAttachmentDao, final StorageRepository storageRepository,
            final EventDayDao eventInfoDao, final SessionDao sessionDao,
            final AgendaSessionTicketReservationDao agendaSessionTicketReservationDao, final SessionAttendanceDao sessionAttendanceDao,
            final SessionTicketDao sessionTicketDao, final AbstractSpeakerJoinDao abstractSpeakerJoinDao, final AbstractEntityDao abstractEntityDao,
            final MySessionDao mySessionDao, final SpeakerDao speakerDao, final UserDao userDao, final RestDataRepository restDataRepository,
            final RoomDB db) {
        // If the module returns null, checkNotNull throws a NullPointerException carrying this
        // message, so a null repository never reaches the caller; a non-null result is returned as
        // is.
        return Preconditions.checkNotNull(instance.providesSessionsRepository(context, componentDao, sessionAttachmentDao, storageRepository,
                eventInfoDao, sessionDao, agendaSessionTicketReservationDao, sessionAttendanceDao, sessionTicketDao, abstractSpeakerJoinDao,
                abstractEntityDao, mySessionDao, speakerDao, userDao, restDataRepository, db),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
