/*
 * Supplies an InboxLiveDataProvider from the same module and the same eight provider-sourced
 * inputs, in the same order, that the InboxRepository factory uses, ending at the module's
 * providesInboxLiveDataProvider. get() resolves every provider on each call and routes the values
 * through the static provideInboxStorage, which applies the null check. Create and the constructor
 * only store the inputs.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.inbox.BaseEntityDao;
import com.quaderel.data.database.dao.inbox.InboxMessageDao;
import com.quaderel.data.database.inbox.InboxThreadUserJoinDao;
import com.quaderel.data.database.dao2.UserDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.data.storage.inbox.InboxLiveDataProvider;
import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.repository.storage.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InboxStorageFactory implements Factory<InboxLiveDataProvider> {
    /**
     * Not a Provider: the same module object serves every call.
     */
    private final DatabaseModule appModule;

    private final Provider<RoomDB> roomDb;

    /**
     * Its DAO is passed on as inboxThreadDao.
     */
    private final Provider<BaseEntityDao> baseEntityDao;

    private final Provider<InboxMessageDao> inboxMessageDao;

    private final Provider<InboxThreadUserJoinDao> inboxThreadUserJoinDao;

    private final Provider<UserDao> userDao;

    private final Provider<RestDataRepository> restClient;

    /**
     * UserRepository and StorageRepository have separate providers and reach the module as
     * userDomain and friendsDomain, in that order.
     */
    private final Provider<UserRepository> userRepository;

    private final Provider<StorageRepository> storageRepository;

    public InboxStorageFactory(DatabaseModule appModule, Provider<RoomDB> roomDb,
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
     * Arguments are evaluated left to right, so providers run in field order and an exception from
     * one skips the rest.
     */
    @Override
    public InboxLiveDataProvider get() {
        return provideInboxStorage(appModule, roomDb.get(), baseEntityDao.get(), inboxMessageDao.get(),
                inboxThreadUserJoinDao.get(), userDao.get(), restClient.get(), userRepository.get(), storageRepository.get());
    }

    /**
     * Same as the constructor; it performs no validation of its arguments.
     */
    public static InboxStorageFactory create(DatabaseModule appModule,
            Provider<RoomDB> roomDb, Provider<BaseEntityDao> baseEntityDao, Provider<InboxMessageDao> inboxMessageDao,
            Provider<InboxThreadUserJoinDao> inboxThreadUserJoinDao, Provider<UserDao> userDao,
            Provider<RestDataRepository> restClient,
            Provider<UserRepository> userRepository,
            Provider<StorageRepository> storageRepository) {
        return new InboxStorageFactory(appModule, roomDb, baseEntityDao, inboxMessageDao,
                inboxThreadUserJoinDao, userDao, restClient, userRepository, storageRepository);
    }

    /**
     * Also callable with ready values; it forwards them unchanged, with the UserDao named syncDao.
     */
    public static InboxLiveDataProvider provideInboxStorage(DatabaseModule appModule,
            RoomDB roomDb, BaseEntityDao inboxThreadDao, InboxMessageDao inboxMessageDao,
            InboxThreadUserJoinDao inboxThreadUserJoinDao, UserDao syncDao,
            RestDataRepository restClient, UserRepository userDomain,
            StorageRepository friendsDomain) {
        // checkNotNull throws a NullPointerException carrying this message if the module returns
        // null, so a null InboxLiveDataProvider is never handed out.
        return Preconditions.checkNotNull(appModule.providesInboxLiveDataProvider(roomDb, inboxThreadDao, inboxMessageDao, inboxThreadUserJoinDao, syncDao, restClient, userDomain, friendsDomain), "Cannot return null from a non-@Nullable @Provides method");
    }
}
