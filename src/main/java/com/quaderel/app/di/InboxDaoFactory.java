/*
 * Supplies an InboxMessageDao: each get() takes the RoomDB from its provider and passes it,
 * through the static provideInboxDao, to the module's providesInboxMessageDao.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.inbox.InboxMessageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InboxDaoFactory implements Factory<InboxMessageDao> {
    private final DatabaseModule appModule;

    private final Provider<RoomDB> roomDb;

    public InboxDaoFactory(DatabaseModule appModule, Provider<RoomDB> roomDb) {
        this.appModule = appModule;
        this.roomDb = roomDb;
    }

    /**
     * The database is requested again on each call.
     */
    @Override
    public InboxMessageDao get() {
        return provideInboxDao(appModule, roomDb.get());
    }

    public static InboxDaoFactory create(DatabaseModule appModule,
            Provider<RoomDB> roomDb) {
        return new InboxDaoFactory(appModule, roomDb);
    }

    /**
     * Usable without a factory instance; checkNotNull turns a null module result into a
     * NullPointerException with the message shown.
     */
    public static InboxMessageDao provideInboxDao(DatabaseModule appModule, RoomDB roomDb) {
        return Preconditions.checkNotNull(appModule.providesInboxMessageDao(roomDb), "Cannot return null from a non-@Nullable @Provides method");
    }
}
