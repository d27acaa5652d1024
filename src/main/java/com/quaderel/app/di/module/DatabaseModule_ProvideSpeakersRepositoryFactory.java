/*
 * Supplies a SpeakersRepository by passing a SpeakerDao, a RestDataRepository and a RoomDB to the
 * DatabaseModule's providesSpeakersRepository. The three dependencies stay behind Providers until
 * get(), which resolves them and calls the static provide method; that method can also be used
 * directly with ready instances.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.speaker.SpeakerDao;
import com.quaderel.data.rest.RestDataRepository;
import com.quaderel.domain.repository.storage.SpeakersRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideSpeakersRepositoryFactory implements Factory<SpeakersRepository> {
    private final DatabaseModule module;

    private final Provider<SpeakerDao> speakerDaoProvider;

    private final Provider<RestDataRepository> restDataRepositoryProvider;

    private final Provider<RoomDB> dbProvider;

    public DatabaseModule_ProvideSpeakersRepositoryFactory(final DatabaseModule module, final Provider<SpeakerDao> speakerDaoProvider,
            final Provider<RestDataRepository> restDataRepositoryProvider, final Provider<RoomDB> dbProvider) {
        this.module = module;
        this.speakerDaoProvider = speakerDaoProvider;
        this.restDataRepositoryProvider = restDataRepositoryProvider;
        this.dbProvider = dbProvider;
    }

    @Override
    public SpeakersRepository get() {
        // Resolves the DAO, the REST repository and the database in that order on every call; an
        // exception from any Provider aborts before the module is reached.
        return provideSpeakersRepository(module, speakerDaoProvider.get(), restDataRepositoryProvider.get(), dbProvider.get());
    }

    public static DatabaseModule_ProvideSpeakersRepositoryFactory create(final DatabaseModule module, final Provider<SpeakerDao> speakerDaoProvider,
            final Provider<RestDataRepository> restDataRepositoryProvider, final Provider<RoomDB> dbProvider) {
        return new DatabaseModule_ProvideSpeakersRepositoryFactory(module, speakerDaoProvider, restDataRepositoryProvider, dbProvider);
    }

    public static SpeakersRepository provideSpeakersRepository(final DatabaseModule instance, final SpeakerDao speakerDao,
            final RestDataRepository restDataRepository, final RoomDB db) {
        // A null from the module is turned into a NullPointerException with this message instead
        // of being returned.
        return Preconditions.checkNotNull(instance.providesSpeakersRepository(speakerDao, restDataRepository, db),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
