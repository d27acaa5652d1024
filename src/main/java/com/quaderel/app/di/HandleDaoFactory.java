/*
 * Supplies the FriendDao binding: each get() takes the RoomDB from its provider and returns what
 * the module's providesFriendDao gives for it, after a null check.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.friends.FriendDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HandleDaoFactory implements Factory<FriendDao> {
    private final DatabaseModule appModule;

    private final Provider<RoomDB> roomDb;

    public HandleDaoFactory(DatabaseModule appModule, Provider<RoomDB> roomDb) {
        this.appModule = appModule;
        this.roomDb = roomDb;
    }

    @Override
    public FriendDao get() {
        return provideHandleDao(appModule, roomDb.get());
    }

    public static HandleDaoFactory create(DatabaseModule appModule, Provider<RoomDB> roomDb) {
        return new HandleDaoFactory(appModule, roomDb);
    }

    /**
     * A null from providesFriendDao raises a NullPointerException carrying the message shown, so
     * no null FriendDao enters the graph.
     */
    public static FriendDao provideHandleDao(DatabaseModule appModule, RoomDB roomDb) {
        return Preconditions.checkNotNull(appModule.providesFriendDao(roomDb), "Cannot return null from a non-@Nullable @Provides method");
    }
}
