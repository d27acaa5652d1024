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

/**
 * Dagger factory for FriendsLiveDataProvider. It holds only providers and the module, so every
 * get() builds through the module anew.
 */
public final class FriendsStorageFactory implements Factory<FriendsLiveDataProvider> {
    private final DatabaseModule appModule;

    private final Provider<RoomDB> roomDb;

    private final Provider<FriendDao> handleDao;

    private final Provider<UserDao> syncDao;

    private final Provider<FriendInvitationDao> friendInvitationDao;

    private final Provider<RestDataRepository> restClient;

    private final Provider<StorageRepository> friendsDomain;

    public FriendsStorageFactory(DatabaseModule appModule, Provider<RoomDB> roomDb,
            Provider<FriendDao> handleDao, Provider<UserDao> syncDao,
            Provider<FriendInvitationDao> friendInvitationDao,
            Provider<RestDataRepository> restClient,
            Provider<StorageRepository> friendsDomain) {
        this.appModule = appModule;
        this.roomDb = roomDb;
        this.handleDao = handleDao;
        this.syncDao = syncDao;
        this.friendInvitationDao = friendInvitationDao;
        this.restClient = restClient;
        this.friendsDomain = friendsDomain;
    }

    @Override
    public FriendsLiveDataProvider get() {
        // Six providers are resolved, in argument order, on every call. A failure in any of them
        // stops the build before the module is called.
        return provideFriendsStorage(appModule, roomDb.get(), handleDao.get(),
                syncDao.get(), friendInvitationDao.get(), restClient.get(), friendsDomain.get());
    }

    /**
     * Static creator with the same argument order as the constructor. It adds no checks, so a null
     * provider fails only on the first get().
     */
    public static FriendsStorageFactory create(DatabaseModule appModule,
            Provider<RoomDB> roomDb, Provider<FriendDao> handleDao, Provider<UserDao> syncDao,
            Provider<FriendInvitationDao> friendInvitationDao,
            Provider<RestDataRepository> restClient,
            Provider<StorageRepository> friendsDomain) {
        return new FriendsStorageFactory(appModule, roomDb, handleDao, syncDao,
                friendInvitationDao, restClient, friendsDomain);
    }

    public static FriendsLiveDataProvider provideFriendsStorage(DatabaseModule appModule,
            RoomDB roomDb, FriendDao handleDao, UserDao syncDao,
            FriendInvitationDao friendInvitationDao, RestDataRepository restClient,
            StorageRepository friendsDomain) {
        // Rejects a null module result with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(appModule.providesFriendsLiveDataProvider(roomDb, handleDao, syncDao, friendInvitationDao, restClient, friendsDomain), "Cannot return null from a non-@Nullable @Provides method");
    }
}
