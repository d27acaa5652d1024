/*
 * Supplies a FeedWallRepository to the injection graph by pulling seven dependencies from
 * providers and passing them, with a held DatabaseModule, to that module's
 * providesFeedWallRepository. Instances are built through create or the constructor. Each get()
 * call routes through the static provideFeedWallRepository, which callers can also use directly
 * with ready-made values. A null result from the module is rejected there rather than handed on.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.feedwall.FeedWallDao;
import com.quaderel.data.database.dao2.UserDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.pref.FeedWallSharedPreferencesRepository;
import com.quaderel.domain.repository.storage.EventsRepository;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import com.quaderel.domain.repository.storage.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedWallRepositoryFactory implements Factory<FeedWallRepository> {
    /**
     * Held as a plain reference, not a Provider, so every get() uses this same module instance.
     */
    private final DatabaseModule appModule;

    private final Provider<RoomDB> roomDb;

    private final Provider<FeedWallDao> feedWallDao;

    private final Provider<UserDao> userDao;

    private final Provider<UserRepository> userRepository;

    private final Provider<EventsRepository> eventsRepository;

    private final Provider<RestDataRepository> restClient;

    private final Provider<FeedWallSharedPreferencesRepository> feedWallSharedPreferencesRepository;

    public FeedWallRepositoryFactory(DatabaseModule appModule, Provider<RoomDB> roomDb,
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
     * Arguments are evaluated left to right, so the providers are asked in field order; if one
     * throws, the later ones are not asked and no repository is built.
     */
    @Override
    public FeedWallRepository get() {
        return provideFeedWallRepository(appModule, roomDb.get(), feedWallDao.get(), userDao.get(),
                userRepository.get(), eventsRepository.get(), restClient.get(), feedWallSharedPreferencesRepository.get());
    }

    public static FeedWallRepositoryFactory create(DatabaseModule appModule, Provider<RoomDB> roomDb,
            Provider<FeedWallDao> feedWallDao, Provider<UserDao> userDao,
            Provider<UserRepository> userRepository,
            Provider<EventsRepository> eventsRepository, Provider<RestDataRepository> restClient,
            Provider<FeedWallSharedPreferencesRepository> feedWallSharedPreferencesRepository) {
        return new FeedWallRepositoryFactory(appModule, roomDb, feedWallDao, userDao,
                userRepository, eventsRepository, restClient, feedWallSharedPreferencesRepository);
    }

    /**
     * Hands its arguments to the module unchanged and in the same positions; the value from the
     * userDao provider arrives here as friendDao, and the three repositories arrive as userDomain,
     * eventDomain and syncDomain.
     */
    public static FeedWallRepository provideFeedWallRepository(DatabaseModule appModule, RoomDB roomDb,
            FeedWallDao feedWallDao, UserDao friendDao, UserRepository userDomain,
            EventsRepository eventDomain, RestDataRepository restClient,
            FeedWallSharedPreferencesRepository syncDomain) {
        // checkNotNull throws a NullPointerException carrying this message if the module returns
        // null, so callers never receive a null repository.
        return Preconditions.checkNotNull(appModule.providesFeedWallRepository(roomDb, feedWallDao, friendDao, userDomain,
                eventDomain, restClient, syncDomain), "Cannot return null from a non-@Nullable @Provides method");
    }
}
