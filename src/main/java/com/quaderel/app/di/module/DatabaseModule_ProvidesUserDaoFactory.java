/*
 * Supplies a UserDao by resolving the RoomDB Provider on each get() call and passing the database
 * to the DatabaseModule's providesUserDao.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao2.UserDao;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvidesUserDaoFactory implements Factory<UserDao> {
    private final DatabaseModule module;

    private final Provider<RoomDB> dbProvider;

    public DatabaseModule_ProvidesUserDaoFactory(final DatabaseModule module, final Provider<RoomDB> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public UserDao get() {
        // Every call resolves the database and calls the module again, because nothing is cached
        // here.
        return provideUserDao(module, dbProvider.get());
    }

    public static DatabaseModule_ProvidesUserDaoFactory create(final DatabaseModule module, final Provider<RoomDB> dbProvider) {
        return new DatabaseModule_ProvidesUserDaoFactory(module, dbProvider);
    }

    public static UserDao provideUserDao(final DatabaseModule instance, final RoomDB db) {
        // Throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.providesUserDao(db), "Cannot return null from a non-@Nullable @Provides method");
    }
}
