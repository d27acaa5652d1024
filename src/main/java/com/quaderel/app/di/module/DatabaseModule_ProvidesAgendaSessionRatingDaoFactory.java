/*
 * Supplies an AgendaSessionRatingDao by passing the RoomDB from its Provider to the
 * DatabaseModule's providesSessionRatingDao on each get() call, and a null result is rejected with
 * a NullPointerException.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.session.AgendaSessionRatingDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvidesAgendaSessionRatingDaoFactory implements Factory<AgendaSessionRatingDao> {
    private final DatabaseModule module;

    private final Provider<RoomDB> dbProvider;

    public DatabaseModule_ProvidesAgendaSessionRatingDaoFactory(final DatabaseModule module, final Provider<RoomDB> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public AgendaSessionRatingDao get() {
        // The database is resolved here rather than at construction, and no DAO is kept between
        // calls.
        return provideAgendaSessionRatingDao(module, dbProvider.get());
    }

    public static DatabaseModule_ProvidesAgendaSessionRatingDaoFactory create(final DatabaseModule module,
            final Provider<RoomDB> dbProvider) {
        return new DatabaseModule_ProvidesAgendaSessionRatingDaoFactory(module, dbProvider);
    }

    public static AgendaSessionRatingDao provideAgendaSessionRatingDao(final DatabaseModule instance, final RoomDB db) {
        // The module method called is providesSessionRatingDao, so it is the one to look for when
        // tracing this binding.
        return Preconditions.checkNotNull(instance.providesSessionRatingDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
