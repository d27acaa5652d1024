package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.feedwall.FeedWallDao;
import com.quaderel.data.database.dao2.UserDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.data.storage.feedwall.FeedWallLiveDataProvider;
import com.quaderel.domain.repository.pref.FeedWallSharedPreferencesRepository;
import com.quaderel.domain.repository.storage.EventsRepository;
import com.quaderel.domain.repository.storage.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for FeedWallLiveDataProvider. It keeps no instance, so any reuse comes from the
 * module or an enclosing scope, not from this class.
 */
public final class FeedWallStorageFactory implements Factory<FeedWallLiveDataProvider> {
    /**
     * The module is held directly rather than through a Provider, so every get() calls into the
     * same module object.
     */
    private final DatabaseModule appModule;

    private final Provider<RoomDB> roomDb;

    private final Provider<FeedWallDao> feedWallDao;

    private final Provider<UserDao> friendDao;

    private final Provider<UserRepository> userDomain;

    private final Provider<EventsRepository> eventDomain;

    private final Provider<RestDataRepository> restClient;

    private final Provider<FeedWallSharedPreferencesRepository> syncDomain;

    public FeedWallStorageFactory(DatabaseModule appModule, Provider<RoomDB> roomDb,
            Provider<FeedWallDao> feedWallDao, Provider<UserDao> friendDao,
            Provider<UserRepository> userDomain, Provider<EventsRepository> eventDomain,
            Provider<RestDataRepository> restClient,
            Provider<FeedWallSharedPreferencesRepository> syncDomain) {
        this.appModule = appModule;
        this.roomDb = roomDb;
        this.feedWallDao = feedWallDao;
        this.friendDao = friendDao;
        this.userDomain = userDomain;
        this.eventDomain = eventDomain;
        this.restClient = restClient;
        this.syncDomain = syncDomain;
    }

    @Override
    public FeedWallLiveDataProvider get() {
        // Each call resolves all seven providers, left to right in argument order, before the
        // module method runs. If any provider throws, the module method is not reached.
        return provideFeedWallStorage(appModule, roomDb.get(), feedWallDao.get(),
                friendDao.get(), userDomain.get(), eventDomain.get(), restClient.get(), syncDomain.get());
    }

    public static FeedWallStorageFactory create(DatabaseModule appModule,
            Provider<RoomDB> roomDb, Provider<FeedWallDao> feedWallDao, Provider<UserDao> friendDao,
            Provider<UserRepository> userDomain, Provider<EventsRepository> eventDomain,
            Provider<RestDataRepository> restClient,
            Provider<FeedWallSharedPreferencesRepository> syncDomain) {
        return new FeedWallStorageFactory(appModule, roomDb, feedWallDao,
                friendDao, userDomain, eventDomain, restClient, syncDomain);
    }

    public static FeedWallLiveDataProvider provideFeedWallStorage(DatabaseModule appModule,
            RoomDB roomDb,
            FeedWallDao feedWallDao, UserDao friendDao, UserRepository userDomain,
            EventsRepository eventDomain,
            RestDataRepository restClient,
            FeedWallSharedPreferencesRepository syncDomain) {
        // A null from the module fails here with a NullPointerException instead of reaching an
        // injection site.
        return Preconditions.checkNotNull(appModule.providesFeedWallLiveDataProvider(roomDb, feedWallDao, friendDao, userDomain,
                eventDomain, restClient, syncDomain), "Cannot return null from a non-@Nullable @Provides method");
    }
}
