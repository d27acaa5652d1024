/*
 * Supplies the BaseEntityDao binding by passing the RoomDB from its provider to the module's
 * providesInboxThreadDao on each get() call.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.inbox.BaseEntityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InboxThreadDaoFactory implements Factory<BaseEntityDao> {
    private final DatabaseModule appModule;

    private final Provider<RoomDB> roomDb;

    public InboxThreadDaoFactory(DatabaseModule appModule, Provider<RoomDB> roomDb) {
        this.appModule = appModule;
        this.roomDb = roomDb;
    }

    /**
     * Asks for the database again on every call.
     */
    @Override
    public BaseEntityDao get() {
        return provideInboxThreadDao(appModule, roomDb.get());
    }

    public static InboxThreadDaoFactory create(DatabaseModule appModule,
            Provider<RoomDB> roomDb) {
        return new InboxThreadDaoFactory(appModule, roomDb);
    }

    /**
     * Works without a factory instance; a null from providesInboxThreadDao raises a
     * NullPointerException with the message shown instead of yielding a null BaseEntityDao.
     */
    public static BaseEntityDao provideInboxThreadDao(DatabaseModule appModule,
            RoomDB roomDb) {
        return Preconditions.checkNotNull(appModule.providesInboxThreadDao(roomDb), "Cannot return null from a non-@Nullable @Provides method");
    }
}
