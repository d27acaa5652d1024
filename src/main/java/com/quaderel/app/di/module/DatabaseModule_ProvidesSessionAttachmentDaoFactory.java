/*
 * Supplies a SessionAttachmentDao by resolving the RoomDB Provider on each get() call and passing
 * the database to the DatabaseModule's providesSessionAttachmentDao.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.session.SessionAttachmentDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvidesSessionAttachmentDaoFactory implements Factory<SessionAttachmentDao> {
    private final DatabaseModule module;

    private final Provider<RoomDB> dbProvider;

    public DatabaseModule_ProvidesSessionAttachmentDaoFactory(final DatabaseModule module, final Provider<RoomDB> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public SessionAttachmentDao get() {
        // Nothing is cached, so every call resolves the database again and asks the module for the
        // DAO.
        return provideSessionAttachmentDao(module, dbProvider.get());
    }

    public static DatabaseModule_ProvidesSessionAttachmentDaoFactory create(final DatabaseModule module, final Provider<RoomDB> dbProvider) {
        return new DatabaseModule_ProvidesSessionAttachmentDaoFactory(module, dbProvider);
    }

    public static SessionAttachmentDao provideSessionAttachmentDao(final DatabaseModule instance, final RoomDB db) {
        // A null from the module becomes a NullPointerException with this message, so callers get
        // a non-null DAO or an exception.
        return Preconditions.checkNotNull(instance.providesSessionAttachmentDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
