/*
 * Supplies an AbstractEntityDao by resolving the RoomDB Provider on each get() call and passing
 * the database to the DatabaseModule's providesSessionDiscussionDao, rejecting a null result.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.session.AbstractEntityDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvidesSessionDiscussionDaoFactory implements Factory<AbstractEntityDao> {
    private final DatabaseModule module;

    private final Provider<RoomDB> dbProvider;

    public DatabaseModule_ProvidesSessionDiscussionDaoFactory(final DatabaseModule module,
            final Provider<RoomDB> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public AbstractEntityDao get() {
        // The database is read only here, so building the factory does not resolve it; no DAO is
        // cached between calls.
        return provideSessionDiscussionDao(module, dbProvider.get());
    }

    public static DatabaseModule_ProvidesSessionDiscussionDaoFactory create(final DatabaseModule module,
            final Provider<RoomDB> dbProvider) {
        return new DatabaseModule_ProvidesSessionDiscussionDaoFactory(module, dbProvider);
    }

    public static AbstractEntityDao provideSessionDiscussionDao(final DatabaseModule instance, final RoomDB db) {
        // The module method called is providesSessionDiscussionDao, while the result type is
        // AbstractEntityDao; a null result throws a NullPointerException.
        return Preconditions.checkNotNull(instance.providesSessionDiscussionDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
