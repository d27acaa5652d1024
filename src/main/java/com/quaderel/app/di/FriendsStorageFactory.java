/*
 * Supplies a FriendsLiveDataProvider through the module's providesFriendsLiveDataProvider, using
 * the same module and the same six provider-sourced inputs, in the same order, as the
 * FriendsRepository factory. Each get() resolves every provider and passes the values through the
 * static provideFriendsStorage, which can also be called directly with ready values. The factory
 * stores its inputs without checking them.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.friends.FriendDao;
import com.quaderel.data.database.friends.FriendInvitationDao;
import com.quaderel.data.database.dao2.UserDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.data.storage.friends.FriendsLiveDataProvider;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendsStorageFactory implements Factory<FriendsLiveDataProvider> {
    /**
     * Shared by every get() call as a direct reference.
     */
    private final DatabaseModule appModule;

    private final Provider<RoomDB> roomDb;

    private final Provider<FriendDao> friendDao;

    private final Provider<UserDao> userDao;

    private final Provider<FriendInvitationDao> friendInvitationDao;

    private final Provider<RestDataRepository> restClient;

    private final Provider<StorageRepository> storageRepository;

    public FriendsStorageFactory(DatabaseModule appModule, Provider<RoomDB> roomDb,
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
     * Resolves the providers left to right on each call; the result is whatever the module
     * returns, after the null check.
     */
    @Override
    public FriendsLiveDataProvider get() {
        return provideFriendsStorage(appModule, roomDb.get(), friendDao.get(),
                userDao.get(), friendInvitationDao.get(), restClient.get(), storageRepository.get());
    }

    /**
     * Same as calling the constructor; it serves as a static entry point and validates nothing.
     */
    public static FriendsStorageFactory create(DatabaseModule appModule,
            Provider<RoomDB> roomDb, Provider<FriendDao> friendDao, Provider<UserDao> userDao,
            Provider<FriendInvitationDao> friendInvitationDao,
            Provider<RestDataRepository> restClient,
            Provider<StorageRepository> storageRepository) {
        return new FriendsStorageFactory(appModule, roomDb, friendDao, userDao,
                friendInvitationDao, restClient, storageRepository);
    }

    public static FriendsLiveDataProvider provideFriendsStorage(DatabaseModule appModule,
            RoomDB roomDb, FriendDao handleDao, UserDao syncDao,
            FriendInvitationDao friendInvitationDao, RestDataRepository restClient,
            StorageRepository friendsDomain) {
        // The FriendDao is named handleDao here, the UserDao syncDao and the StorageRepository
        // friendsDomain; a null return becomes a NullPointerException with the given message.
        return Preconditions.checkNotNull(appModule.providesFriendsLiveDataProvider(roomDb, handleDao, syncDao, friendInvitationDao, restClient, friendsDomain), "Cannot return null from a non-@Nullable @Provides method");
    }
}
