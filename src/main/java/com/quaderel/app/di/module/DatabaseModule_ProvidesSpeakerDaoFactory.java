/*
 * Supplies a SpeakerDao by resolving the RoomDB Provider on each get() call and passing the
 * database to the DatabaseModule's providesSpeakerDao.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.speaker.SpeakerDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvidesSpeakerDaoFactory implements Factory<SpeakerDao> {
    private final DatabaseModule module;

    private final Provider<RoomDB> dbProvider;

    public DatabaseModule_ProvidesSpeakerDaoFactory(final DatabaseModule module, final Provider<RoomDB> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public SpeakerDao get() {
        // Resolves the database only at this point; the factory stores no DAO between calls.
        return provideSpeakerDao(module, dbProvider.get());
    }

    public static DatabaseModule_ProvidesSpeakerDaoFactory create(final DatabaseModule module, final Provider<RoomDB> dbProvider) {
        return new DatabaseModule_ProvidesSpeakerDaoFactory(module, dbProvider);
    }

    public static SpeakerDao provideSpeakerDao(final DatabaseModule instance, final RoomDB db) {
        // Throws a NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(instance.providesSpeakerDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
