/*
 * Supplies an UnavailabilityDao by resolving the RoomDB Provider on each get() call and passing
 * the database to the DatabaseModule's providesUnavailabilityDao.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.event.UnavailabilityDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvidesUnavailabilityDaoFactory implements Factory<UnavailabilityDao> {
    private final DatabaseModule module;

    private final Provider<RoomDB> dbProvider;

    public DatabaseModule_ProvidesUnavailabilityDaoFactory(final DatabaseModule module, final Provider<RoomDB> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public UnavailabilityDao get() {
        // The database is resolved here on every call, not when the factory is built, and no DAO
        // is kept between calls.
        return provideUnavailabilityDao(module, dbProvider.get());
    }

    public static DatabaseModule_ProvidesUnavailabilityDaoFactory create(final DatabaseModule module,
            final Provider<RoomDB> dbProvider) {
        return new DatabaseModule_ProvidesUnavailabilityDaoFactory(module, dbProvider);
    }

    public static UnavailabilityDao provideUnavailabilityDao(final DatabaseModule instance, final RoomDB db) {
        // A null result from the module becomes a NullPointerException with this message rather
        // than being returned.
        return Preconditions.checkNotNull(instance.providesUnavailabilityDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
