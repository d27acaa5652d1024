/*
 * Supplies a SessionDao by resolving the RoomDB Provider on each get() call and passing the
 * database to the DatabaseModule's providesSessionDao.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.session.SessionDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvidesSessionDaoFactory implements Factory<SessionDao> {
    private final DatabaseModule module;

    private final Provider<RoomDB> dbProvider;

    public DatabaseModule_ProvidesSessionDaoFactory(final DatabaseModule module, final Provider<RoomDB> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public SessionDao get() {
        // Each call resolves the database again and calls the module again, because this factory
        // keeps no DAO.
        return provideSessionDao(module, dbProvider.get());
    }

    public static DatabaseModule_ProvidesSessionDaoFactory create(final DatabaseModule module, final Provider<RoomDB> dbProvider) {
        return new DatabaseModule_ProvidesSessionDaoFactory(module, dbProvider);
    }

    public static SessionDao provideSessionDao(final DatabaseModule instance, final RoomDB db) {
        // Turns a null from the module into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.providesSessionDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
