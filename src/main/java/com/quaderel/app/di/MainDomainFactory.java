/*
 * Builds a GeneralScheduleRepository from a held DatabaseModule and eleven provider-sourced
 * values: an Android Context, the database, a StorageRepository, the REST repository and seven
 * DAOs. Construction through create or the constructor only stores the providers. Each get()
 * resolves all eleven in field order and passes them through the static provideMainDomain to the
 * module's providesGeneralScheduleRepository, where a null result is rejected.
 */
package com.quaderel.app.di;

import android.content.Context;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.speaker.SpeakerDao;
import com.quaderel.data.database.component.ComponentDao;
import com.quaderel.data.database.dao.component.EventDayDao;
import com.quaderel.data.database.session.AbstractSpeakerJoinDao;
import com.quaderel.data.database.dao.session.SessionDao;
import com.quaderel.data.database.dao.session.SessionTicketDao;
import com.quaderel.data.database.dao.session.SessionAttachmentDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.GeneralScheduleRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDomainFactory implements Factory<GeneralScheduleRepository> {
    /**
     * The only input not behind a Provider; every call uses this same module object.
     */
    private final DatabaseModule appModule;

    /**
     * Context is fetched per call like the rest; the factory itself holds only its provider.
     */
    private final Provider<Context> context;

    private final Provider<RoomDB> roomDb;

    private final Provider<StorageRepository> storageRepository;

    private final Provider<RestDataRepository> restClient;

    private final Provider<ComponentDao> componentDao;

    private final Provider<SessionDao> sessionDao;

    private final Provider<EventDayDao> eventDayDao;

    private final Provider<SessionTicketDao> sessionTicketDao;

    private final Provider<AbstractSpeakerJoinDao> speakerJoinDao;

    private final Provider<SpeakerDao> speakerDao;

    private final Provider<SessionAttachmentDao> sessionAttachmentDao;

    /**
     * Stores all twelve references as given, with no null checks, so a null provider fails only
     * when get() reaches it.
     */
    public MainDomainFactory(DatabaseModule appModule, Provider<Context> context,
            Provider<RoomDB> roomDb, Provider<StorageRepository> storageRepository,
            Provider<RestDataRepository> restClient,
            Provider<ComponentDao> componentDao, Provider<SessionDao> sessionDao,
            Provider<EventDayDao> eventDayDao, Provider<SessionTicketDao> sessionTicketDao, Provider<AbstractSpeakerJoinDao> speakerJoinDao, Provider<SpeakerDao> speakerDao, Provider<SessionAttachmentDao> sessionAttachmentDao) {
        this.appModule = appModule;
        this.context = context;
        this.roomDb = roomDb;
        this.storageRepository = storageRepository;
        this.restClient = restClient;
        this.componentDao = componentDao;
        this.sessionDao = sessionDao;
        this.eventDayDao = eventDayDao;
        this.sessionTicketDao = sessionTicketDao;
        this.speakerJoinDao = speakerJoinDao;
        this.speakerDao = speakerDao;
        this.sessionAttachmentDao = sessionAttachmentDao;
    }

    /**
     * Java evaluates the arguments left to right, so context is requested first and
     * sessionAttachmentDao last; if any provider throws, the later ones are not asked.
     */
    @Override
    public GeneralScheduleRepository get() {
        return provideMainDomain(appModule, context.get(), roomDb.get(), storageRepository.get(),
                restClient.get(), componentDao.get(), sessionDao.get(), eventDayDao.get(), sessionTicketDao.get(), speakerJoinDao.get(),speakerDao.get(),sessionAttachmentDao.get());
    }

    /**
     * Static counterpart of the constructor, taking the same twelve arguments in the same order.
     */
    public static MainDomainFactory create(DatabaseModule appModule,
            Provider<Context> context, Provider<RoomDB> roomDb,
            Provider<StorageRepository> storageRepository,
            Provider<RestDataRepository> restClient,
            Provider<ComponentDao> componentDao, Provider<SessionDao> sessionDao,
            Provider<EventDayDao> eventDayDao, Provider<SessionTicketDao> sessionTicketDao, Provider<AbstractSpeakerJoinDao> speakerJoinDao, Provider<SpeakerDao> speakerDao, Provider<SessionAttachmentDao> sessionAttachmentDao) {
        return new MainDomainFactory(appModule, context, roomDb, storageRepository,
                restClient, componentDao, sessionDao, eventDayDao, sessionTicketDao, speakerJoinDao, speakerDao, sessionAttachmentDao);
    }

    /**
     * Parameter names differ from the fields: storageRepository arrives as userDomain, eventDayDao
     * as componentItemDao, sessionTicketDao as sessionDetailsDao, speakerDao as agendaDao and
     * sessionAttachmentDao as sessionRelationDao. Values keep their positions when forwarded to
     * the module.
     */
    public static GeneralScheduleRepository provideMainDomain(DatabaseModule appModule,
            Context context, RoomDB roomDb, StorageRepository userDomain,
            RestDataRepository restClient,
            ComponentDao componentDao, SessionDao sessionDao, EventDayDao componentItemDao, SessionTicketDao sessionDetailsDao, AbstractSpeakerJoinDao speakerJoinDao, SpeakerDao agendaDao, SessionAttachmentDao sessionRelationDao) {
        // checkNotNull throws a NullPointerException with the message on the next line if the
        // module returns null, so get() never yields a null repository.
        return Preconditions.checkNotNull(appModule.providesGeneralScheduleRepository(context, roomDb, userDomain, restClient, componentDao, sessionDao, componentItemDao, sessionDetailsDao, speakerJoinDao, agendaDao, sessionRelationDao)
                , "Cannot return null from a non-@Nullable @Provides method");
    }
}
