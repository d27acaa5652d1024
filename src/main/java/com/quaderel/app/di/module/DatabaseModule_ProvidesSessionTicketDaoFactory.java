/*
 * Supplies a SessionTicketDao by resolving the RoomDB Provider on each get() call and passing the
 * database to the DatabaseModule's providesSessionTicketDao.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.session.SessionTicketDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvidesSessionTicketDaoFactory implements Factory<SessionTicketDao> {
    private final DatabaseModule module;

    private final Provider<RoomDB> dbProvider;

    public DatabaseModule_ProvidesSessionTicketDaoFactory(final DatabaseModule module, final Provider<RoomDB> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public SessionTicketDao get() {
        // Nothing is cached, so each call resolves the database and calls the module again.
        return provideSessionTicketDao(module, dbProvider.get());
    }

    public static DatabaseModule_ProvidesSessionTicketDaoFactory create(final DatabaseModule module,
            final Provider<RoomDB> dbProvider) {
        return new DatabaseModule_ProvidesSessionTicketDaoFactory(module, dbProvider);
    }

    public static SessionTicketDao provideSessionTicketDao(final DatabaseModule instance, final RoomDB db) {
        // If the module returns null, a NullPointerException with this message is thrown instead,
        // so callers get a non-null DAO or an exception.
        return Preconditions.checkNotNull(instance.providesSessionTicketDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
