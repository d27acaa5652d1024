/*
 * Produces a SocialMediaRepository from a RoomDB, the social media news and channel DAOs and a
 * RestDataRepository by calling the DatabaseModule's providesSocialMediaRepository. The factory
 * takes the same four dependencies, in the same order, as the SocialMediaLiveDataProvider factory;
 * only the module method and the result type differ. Providers are stored at construction and read
 * only in get(), which forwards to the static provide method that rejects a null result.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.socialmedia.SocialMediaChannelDao;
import com.quaderel.data.database.socialmedia.SocialMediaNewsDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.SocialMediaRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideSocialMediaRepositoryFactory implements Factory<SocialMediaRepository> {
    private final DatabaseModule module;

    private final Provider<RoomDB> dbProvider;

    private final Provider<SocialMediaNewsDao> socialMediaNewsDaoProvider;

    private final Provider<SocialMediaChannelDao> socialMediaChannelDaoProvider;

    private final Provider<RestDataRepository> restDataRepositoryProvider;

    /**
     * Keeps the Providers unresolved; nothing is built or null-checked until get() runs.
     */
    public DatabaseModule_ProvideSocialMediaRepositoryFactory(final DatabaseModule module, final Provider<RoomDB> dbProvider,
            final Provider<SocialMediaNewsDao> socialMediaNewsDaoProvider,
            final Provider<SocialMediaChannelDao> socialMediaChannelDaoProvider,
            final Provider<RestDataRepository> restDataRepositoryProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
        this.socialMediaNewsDaoProvider = socialMediaNewsDaoProvider;
        this.socialMediaChannelDaoProvider = socialMediaChannelDaoProvider;
        this.restDataRepositoryProvider = restDataRepositoryProvider;
    }

    @Override
    public SocialMediaRepository get() {
        // Each call reads all four Providers afresh and calls the module again, because no
        // repository is cached here.
        return provideSocialMediaRepository(module, dbProvider.get(), socialMediaNewsDaoProvider.get(),
                socialMediaChannelDaoProvider.get(), restDataRepositoryProvider.get());
    }

    public static DatabaseModule_ProvideSocialMediaRepositoryFactory create(final DatabaseModule module,
            final Provider<RoomDB> dbProvider, final Provider<SocialMediaNewsDao> socialMediaNewsDaoProvider,
            final Provider<SocialMediaChannelDao> socialMediaChannelDaoProvider,
            final Provider<RestDataRepository> restDataRepositoryProvider) {
        return new DatabaseModule_ProvideSocialMediaRepositoryFactory(module, dbProvider, socialMediaNewsDaoProvider,
                socialMediaChannelDaoProvider, restDataRepositoryProvider);
    }

    public static SocialMediaRepository provideSocialMediaRepository(final DatabaseModule instance, final RoomDB db,
            final SocialMediaNewsDao socialMediaNewsDao, final SocialMediaChannelDao socialMediaChannelDao,
            final RestDataRepository restDataRepository) {
        // Throws a NullPointerException with this message if the module returns null; otherwise
        // the module's object is returned unchanged.
        return Preconditions.checkNotNull(instance.providesSocialMediaRepository(db, socialMediaNewsDao, socialMediaChannelDao, restDataRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
