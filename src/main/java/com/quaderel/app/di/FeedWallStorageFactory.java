/*
 * Supplies a FeedWallLiveDataProvider by handing a held DatabaseModule seven provider-sourced
 * values: the database, two DAOs, two repositories, the REST repository and the feed-wall
 * preferences repository. It takes exactly the same inputs, in the same order, as the
 * FeedWallRepository factory, but calls the module's providesFeedWallLiveDataProvider instead.
 * Each get() resolves every provider again and goes through the static provideFeedWallStorage,
 * which rejects a null from the module.
 */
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

public final class FeedWallStorageFactory implements Factory<FeedWallLiveDataProvider> {
    /**
     * The module is a direct reference shared by all get() calls; only the other dependencies are
     * fetched lazily through providers.
     */
    private final DatabaseModule appModule;

    private final Provider<RoomDB> roomDb;

    private final Provider<FeedWallDao> feedWallDao;

    private final Provider<UserDao> userDao;

    private final Provider<UserRepository> userRepository;

    private final Provider<EventsRepository> eventsRepository;

    private final Provider<RestDataRepository> restClient;

    private final Provider<FeedWallSharedPreferencesRepository> feedWallSharedPreferencesRepository;

    public FeedWallStorageFactory(DatabaseModule appModule, Provider<RoomDB> roomDb,
            Provider<FeedWallDao> feedWallDao, Provider<UserDao> userDao,
            Provider<UserRepository> userRepository, Provider<EventsRepository> eventsRepository,
            Provider<RestDataRepository> restClient,
            Provider<FeedWallSharedPreferencesRepository> feedWallSharedPreferencesRepository) {
        this.appModule = appModule;
        this.roomDb = roomDb;
        this.feedWallDao = feedWallDao;
        this.userDao = userDao;
        this.userRepository = userRepository;
        this.eventsRepository = eventsRepository;
        this.restClient = restClient;
        this.feedWallSharedPreferencesRepository = feedWallSharedPreferencesRepository;
    }

    /**
     * Provider lookups happen on each call, left to right in field order, and nothing from an
     * earlier call is kept, so whether two calls share objects is up to the providers and the
     * module.
     */
    @Override
    public FeedWallLiveDataProvider get() {
        return provideFeedWallStorage(appModule, roomDb.get(), feedWallDao.get(),
                userDao.get(), userRepository.get(), eventsRepository.get(), restClient.get(), feedWallSharedPreferencesRepository.get());
    }

    /**
     * Static entry point equivalent to the constructor; it adds no checks, so a null provider only
     * fails when get() reaches it.
     */
    public static FeedWallStorageFactory create(DatabaseModule appModule,
            Provider<RoomDB> roomDb, Provider<FeedWallDao> feedWallDao, Provider<UserDao> userDao,
            Provider<UserRepository> userRepository, Provider<EventsRepository> eventsRepository,
            Provider<RestDataRepository> restClient,
            Provider<FeedWallSharedPreferencesRepository> feedWallSharedPreferencesRepository) {
        return new FeedWallStorageFactory(appModule, roomDb, feedWallDao,
                userDao, userRepository, eventsRepository, restClient, feedWallSharedPreferencesRepository);
    }

    public static FeedWallLiveDataProvider provideFeedWallStorage(DatabaseModule appModule,
            RoomDB roomDb,
            FeedWallDao feedWallDao, UserDao friendDao, UserRepository userDomain,
            EventsRepository eventDomain,
            RestDataRepository restClient,
            FeedWallSharedPreferencesRepository syncDomain) {
        // The UserDao arrives as friendDao; a null from the module raises a NullPointerException
        // with the message below instead of being returned.
        return Preconditions.checkNotNull(appModule.providesFeedWallLiveDataProvider(roomDb, feedWallDao, friendDao, userDomain,
                eventDomain, restClient, syncDomain), "Cannot return null from a non-@Nullable @Provides method");
    }
}
