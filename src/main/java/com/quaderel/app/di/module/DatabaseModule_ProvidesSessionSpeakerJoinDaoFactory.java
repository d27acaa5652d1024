/*
 * Supplies an AbstractSpeakerJoinDao by resolving the RoomDB Provider on each get() call and
 * passing the database to the DatabaseModule's providesSessionSpeakerJoinDao, which must not
 * return null.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.session.AbstractSpeakerJoinDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvidesSessionSpeakerJoinDaoFactory implements Factory<AbstractSpeakerJoinDao> {
    private final DatabaseModule module;

    private final Provider<RoomDB> dbProvider;

    public DatabaseModule_ProvidesSessionSpeakerJoinDaoFactory(final DatabaseModule module,
            final Provider<RoomDB> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public AbstractSpeakerJoinDao get() {
        // The database is resolved on every call, not at construction, and the factory keeps no
        // DAO.
        return provideSessionSpeakerJoinDao(module, dbProvider.get());
    }

    public static DatabaseModule_ProvidesSessionSpeakerJoinDaoFactory create(final DatabaseModule module,
            final Provider<RoomDB> dbProvider) {
        return new DatabaseModule_ProvidesSessionSpeakerJoinDaoFactory(module, dbProvider);
    }

    public static AbstractSpeakerJoinDao provideSessionSpeakerJoinDao(final DatabaseModule instance, final RoomDB db) {
        // The module method called is providesSessionSpeakerJoinDao; a null from it becomes a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providesSessionSpeakerJoinDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
