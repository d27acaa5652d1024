package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.inbox.BaseEntityDao;
import com.quaderel.data.database.dao.inbox.InboxMessageDao;
import com.quaderel.data.database.inbox.InboxThreadUserJoinDao;
import com.quaderel.data.database.dao2.UserDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.InboxRepository;
import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.repository.storage.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for InboxRepository. It lists the same inputs as InboxStorageFactory in the same
 * order, and each get() builds a fresh result through the module.
 */
public final class InboxDomainFactory implements Factory<InboxRepository> {
    private final DatabaseModule appModule;

    private final Provider<RoomDB> roomDb;

    private final Provider<BaseEntityDao> inboxThreadDao;

    private final Provider<InboxMessageDao> inboxMessageDao;

    private final Provider<InboxThreadUserJoinDao> inboxThreadUserJoinDao;

    private final Provider<UserDao> syncDao;

    private final Provider<RestDataRepository> restClient;

    /**
     * UserRepository and StorageRepository come from separate providers; the module receives
     * userDomain before friendsDomain.
     */
    private final Provider<UserRepository> userDomain;

    private final Provider<StorageRepository> friendsDomain;

    public InboxDomainFactory(DatabaseModule appModule, Provider<RoomDB> roomDb,
            Provider<BaseEntityDao> inboxThreadDao, Provider<InboxMessageDao> inboxMessageDao,
            Provider<InboxThreadUserJoinDao> inboxThreadUserJoinDao, Provider<UserDao> syncDao,
            Provider<RestDataRepository> restClient,
            Provider<UserRepository> userDomain,
            Provider<StorageRepository> friendsDomain) {
        this.appModule = appModule;
        this.roomDb = roomDb;
        this.inboxThreadDao = inboxThreadDao;
        this.inboxMessageDao = inboxMessageDao;
        this.inboxThreadUserJoinDao = inboxThreadUserJoinDao;
        this.syncDao = syncDao;
        this.restClient = restClient;
        this.userDomain = userDomain;
        this.friendsDomain = friendsDomain;
    }

    @Override
    public InboxRepository get() {
        // Each call resolves all eight providers left to right and then builds a repository
        // through the module. Nothing from earlier calls is reused by this class.
        return provideInboxDomain(appModule, roomDb.get(), inboxThreadDao.get(), inboxMessageDao.get(),
                inboxThreadUserJoinDao.get(), syncDao.get(), restClient.get(), userDomain.get(), friendsDomain.get());
    }

    /**
     * Only forwards to the constructor and performs no null checks of its own.
     */
    public static InboxDomainFactory create(DatabaseModule appModule,
            Provider<RoomDB> roomDb, Provider<BaseEntityDao> inboxThreadDao, Provider<InboxMessageDao> inboxMessageDao,
            Provider<InboxThreadUserJoinDao> inboxThreadUserJoinDao, Provider<UserDao> syncDao,
            Provider<RestDataRepository> restClient,
            Provider<UserRepository> userDomain,
            Provider<StorageRepository> friendsDomain) {
        return new InboxDomainFactory(appModule, roomDb, inboxThreadDao, inboxMessageDao,
                inboxThreadUserJoinDao, syncDao, restClient, userDomain, friendsDomain);
    }

    public static InboxRepository provideInboxDomain(DatabaseModule appModule, RoomDB roomDb,
            BaseEntityDao inboxThreadDao, InboxMessageDao inboxMessageDao, InboxThreadUserJoinDao inboxThreadUserJoinDao,
            UserDao syncDao,
            RestDataRepository restClient, UserRepository userDomain,
            StorageRepository friendsDomain) {
        // A null from provideInboxDomain fails here with a NullPointerException.
        return Preconditions.checkNotNull(appModule.providesInboxRepository(roomDb, inboxThreadDao, inboxMessageDao, inboxThreadUserJoinDao, syncDao, restClient, userDomain, friendsDomain), "Cannot return null from a non-@Nullable @Provides method");
    }
}
