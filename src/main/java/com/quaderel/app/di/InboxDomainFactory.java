/*
 * Builds an InboxRepository from a held DatabaseModule and eight provider-sourced values: the
 * database, four DAOs, the REST repository and two repositories. Construction only stores the
 * inputs. Each get() resolves all eight providers in field order and passes them through the
 * static provideInboxDomain to the module's providesInboxRepository. The static method is where
 * the null check happens, so it applies whether the values come from providers or are passed in
 * directly.
 */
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

public final class InboxDomainFactory implements Factory<InboxRepository> {
    /**
     * Direct module reference reused by every call.
     */
    private final DatabaseModule appModule;

    private final Provider<RoomDB> roomDb;

    /**
     * Supplies the DAO that provideInboxDomain receives as inboxThreadDao.
     */
    private final Provider<BaseEntityDao> baseEntityDao;

    private final Provider<InboxMessageDao> inboxMessageDao;

    private final Provider<InboxThreadUserJoinDao> inboxThreadUserJoinDao;

    /**
     * Its value reaches the module under the parameter name syncDao.
     */
    private final Provider<UserDao> userDao;

    private final Provider<RestDataRepository> restClient;

    /**
     * UserRepository and StorageRepository come from separate providers; the module receives
     * userRepository before storageRepository.
     */
    private final Provider<UserRepository> userRepository;

    private final Provider<StorageRepository> storageRepository;

    public InboxDomainFactory(DatabaseModule appModule, Provider<RoomDB> roomDb,
            Provider<BaseEntityDao> baseEntityDao, Provider<InboxMessageDao> inboxMessageDao,
            Provider<InboxThreadUserJoinDao> inboxThreadUserJoinDao, Provider<UserDao> userDao,
            Provider<RestDataRepository> restClient,
            Provider<UserRepository> userRepository,
            Provider<StorageRepository> storageRepository) {
        this.appModule = appModule;
        this.roomDb = roomDb;
        this.baseEntityDao = baseEntityDao;
        this.inboxMessageDao = inboxMessageDao;
        this.inboxThreadUserJoinDao = inboxThreadUserJoinDao;
        this.userDao = userDao;
        this.restClient = restClient;
        this.userRepository = userRepository;
        this.storageRepository = storageRepository;
    }

    /**
     * A failure in any provider stops the call before the later providers run, and no partly built
     * repository is kept.
     */
    @Override
    public InboxRepository get() {
        return provideInboxDomain(appModule, roomDb.get(), baseEntityDao.get(), inboxMessageDao.get(),
                inboxThreadUserJoinDao.get(), userDao.get(), restClient.get(), userRepository.get(), storageRepository.get());
    }

    /**
     * Equivalent to the constructor; none of the nine arguments is checked here.
     */
    public static InboxDomainFactory create(DatabaseModule appModule,
            Provider<RoomDB> roomDb, Provider<BaseEntityDao> baseEntityDao, Provider<InboxMessageDao> inboxMessageDao,
            Provider<InboxThreadUserJoinDao> inboxThreadUserJoinDao, Provider<UserDao> userDao,
            Provider<RestDataRepository> restClient,
            Provider<UserRepository> userRepository,
            Provider<StorageRepository> storageRepository) {
        return new InboxDomainFactory(appModule, roomDb, baseEntityDao, inboxMessageDao,
                inboxThreadUserJoinDao, userDao, restClient, userRepository, storageRepository);
    }

    /**
     * Passes all eight values to the module in the order received; the UserRepository value is
     * named userDomain here and the StorageRepository value friendsDomain.
     */
    public static InboxRepository provideInboxDomain(DatabaseModule appModule, RoomDB roomDb,
            BaseEntityDao inboxThreadDao, InboxMessageDao inboxMessageDao, InboxThreadUserJoinDao inboxThreadUserJoinDao,
            UserDao syncDao,
            RestDataRepository restClient, UserRepository userDomain,
            StorageRepository friendsDomain) {
        // A null result throws a NullPointerException with the message below.
        return Preconditions.checkNotNull(appModule.providesInboxRepository(roomDb, inboxThreadDao, inboxMessageDao, inboxThreadUserJoinDao, syncDao, restClient, userDomain, friendsDomain), "Cannot return null from a non-@Nullable @Provides method");
    }
}
