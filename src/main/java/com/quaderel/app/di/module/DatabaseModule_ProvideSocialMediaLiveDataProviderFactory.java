/*
 * Produces a SocialMediaLiveDataProvider by passing a RoomDB, the social media news and channel
 * DAOs and a RestDataRepository to the DatabaseModule's providesSocialMediaLiveDataProvider. The
 * four dependencies are held as Providers and are resolved only inside get(), which forwards them
 * to the static provide method. That method can also be called directly with ready instances, and
 * it turns a null result into an exception.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.socialmedia.SocialMediaChannelDao;
import com.quaderel.data.database.socialmedia.SocialMediaNewsDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.data.storage.socialmedia.SocialMediaLiveDataProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideSocialMediaLiveDataProviderFactory implements Factory<SocialMediaLiveDataProvider> {
    private final DatabaseModule module;

    private final Provider<RoomDB> dbProvider;

    private final Provider<SocialMediaNewsDao> socialMediaNewsDaoProvider;

    private final Provider<SocialMediaChannelDao> socialMediaChannelDaoProvider;

    private final Provider<RestDataRepository> restDataRepositoryProvider;

    /**
     * Stores the module and the Providers without null checks; a null module surfaces only as a
     * NullPointerException on the first get().
     */
    public DatabaseModule_ProvideSocialMediaLiveDataProviderFactory(final DatabaseModule module, final Provider<RoomDB> dbProvider,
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
    public SocialMediaLiveDataProvider get() {
        // Resolves the four Providers in parameter order on every call and keeps nothing, so each
        // call reaches the module method again.
        return provideSocialMediaLiveDataProvider(module, dbProvider.get(), socialMediaNewsDaoProvider.get(),
                socialMediaChannelDaoProvider.get(), restDataRepositoryProvider.get());
    }

    public static DatabaseModule_ProvideSocialMediaLiveDataProviderFactory create(final DatabaseModule module,
            final Provider<RoomDB> dbProvider, final Provider<SocialMediaNewsDao> socialMediaNewsDaoProvider,
            final Provider<SocialMediaChannelDao> socialMediaChannelDaoProvider,
            final Provider<RestDataRepository> restDataRepositoryProvider) {
        return new DatabaseModule_ProvideSocialMediaLiveDataProviderFactory(module, dbProvider, socialMediaNewsDaoProvider,
                socialMediaChannelDaoProvider, restDataRepositoryProvider);
    }

    public static SocialMediaLiveDataProvider provideSocialMediaLiveDataProvider(final DatabaseModule instance, final RoomDB db,
            final SocialMediaNewsDao socialMediaNewsDao, final SocialMediaChannelDao socialMediaChannelDao,
            final RestDataRepository restDataRepository) {
        // A null from the module becomes a NullPointerException with this message, so callers
        // receive either a non-null provider or an exception.
        return Preconditions.checkNotNull(instance.providesSocialMediaLiveDataProvider(db, socialMediaNewsDao, socialMediaChannelDao, restDataRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
