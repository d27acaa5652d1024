/*
 * Builds a FriendsRepository from a held DatabaseModule and six provider-sourced values: the
 * database, three DAOs, the REST repository and a StorageRepository. The constructor and create
 * only store these inputs. Work starts when get() resolves each provider in turn and passes the
 * results to the static provideFriendsDomain. That method forwards them to the module's
 * providesFriendsRepository and rejects a null result.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.friends.FriendDao;
import com.quaderel.data.database.friends.FriendInvitationDao;
import com.quaderel.data.database.dao2.UserDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.FriendsRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for FriendsRepository. It takes the same seven inputs as FriendsStorageFactory and,
 * like it, caches nothing between get() calls.
 */
public final class FriendsDomainFactory implements Factory<FriendsRepository> {
    /**
     * Used as-is on every call; unlike the other fields it is not wrapped in a Provider.
     */
    private final DatabaseModule appModule;

    private final Provider<RoomDB> roomDb;

    private final Provider<FriendDao> friendDao;

    private final Provider<UserDao> userDao;

    private final Provider<FriendInvitationDao> friendInvitationDao;

    private final Provider<RestDataRepository> restClient;

    private final Provider<StorageRepository> storageRepository;

    public FriendsDomainFactory(DatabaseModule appModule, Provider<RoomDB> roomDb,
            Provider<FriendDao> friendDao, Provider<UserDao> userDao,
            Provider<FriendInvitationDao> friendInvitationDao,
            Provider<RestDataRepository> restClient,
            Provider<StorageRepository> storageRepository) {
        this.appModule = appModule;
        this.roomDb = roomDb;
        this.friendDao = friendDao;
        this.userDao = userDao;
        this.friendInvitationDao = friendInvitationDao;
        this.restClient = restClient;
        this.storageRepository = storageRepository;
    }

    /**
     * Provider.get() calls run left to right, so an exception from, say, the friendInvitationDao
     * provider stops the call before restClient and storageRepository are asked.
     */
    @Override
    public FriendsRepository get() {
        return provideFriendsDomain(appModule, roomDb.get(), friendDao.get(),
                userDao.get(), friendInvitationDao.get(), restClient.get(), storageRepository.get());
    }

    public static FriendsDomainFactory create(DatabaseModule appModule,
            Provider<RoomDB> roomDb, Provider<FriendDao> friendDao, Provider<UserDao> userDao,
            Provider<FriendInvitationDao> friendInvitationDao,
            Provider<RestDataRepository> restClient,
            Provider<StorageRepository> storageRepository) {
        return new FriendsDomainFactory(appModule, roomDb, friendDao, userDao,
                friendInvitationDao, restClient, storageRepository);
    }

    /**
     * Parameters are positional: the FriendDao value is named handleDao here, the UserDao value
     * syncDao and the StorageRepository value friendsDomainSource, and their order matches the
     * call to providesFriendsRepository.
     */
    public static FriendsRepository provideFriendsDomain(DatabaseModule appModule,
            RoomDB roomDb, FriendDao handleDao, UserDao syncDao,
            FriendInvitationDao friendInvitationDao, RestDataRepository restClient,
            StorageRepository friendsDomainSource) {
        // A null from the module becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(appModule.providesFriendsRepository(roomDb, handleDao, syncDao, friendInvitationDao, restClient, friendsDomainSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
