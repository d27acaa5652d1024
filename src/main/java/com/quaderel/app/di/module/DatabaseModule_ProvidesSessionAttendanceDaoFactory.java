/*
 * Supplies a SessionAttendanceDao. On each get() call it resolves the RoomDB Provider and passes
 * the database to the DatabaseModule's providesSessionAttendanceDao.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.session.SessionAttendanceDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvidesSessionAttendanceDaoFactory implements Factory<SessionAttendanceDao> {
    private final DatabaseModule module;

    private final Provider<RoomDB> dbProvider;

    public DatabaseModule_ProvidesSessionAttendanceDaoFactory(final DatabaseModule module, final Provider<RoomDB> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public SessionAttendanceDao get() {
        // The database is resolved only here; constructing the factory does not touch it, and no
        // DAO is stored between calls.
        return provideSessionAttendanceDao(module, dbProvider.get());
    }

    public static DatabaseModule_ProvidesSessionAttendanceDaoFactory create(final DatabaseModule module,
            final Provider<RoomDB> dbProvider) {
        return new DatabaseModule_ProvidesSessionAttendanceDaoFactory(module, dbProvider);
    }

    public static SessionAttendanceDao provideSessionAttendanceDao(final DatabaseModule instance, final RoomDB db) {
        // Throws a NullPointerException with this message if the module returns null; otherwise
        // returns the module's DAO unchanged.
        return Preconditions.checkNotNull(instance.providesSessionAttendanceDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
