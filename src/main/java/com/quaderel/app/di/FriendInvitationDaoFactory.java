/*
 * Supplies a FriendInvitationDao by asking the held DatabaseModule for one built from the RoomDB
 * that the provider yields on each get() call.
 */
package com.quaderel.app.di;

import com.quaderel.app.injection.module.DatabaseModule;
import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.friends.FriendInvitationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendInvitationDaoFactory implements Factory<FriendInvitationDao> {
    private final DatabaseModule appModule;

    private final Provider<RoomDB> roomDb;

    public FriendInvitationDaoFactory(DatabaseModule appModule, Provider<RoomDB> roomDb) {
        this.appModule = appModule;
        this.roomDb = roomDb;
    }

    /**
     * Fetches the database anew on each call.
     */
    @Override
    public FriendInvitationDao get() {
        return provideFriendInvitationDao(appModule, roomDb.get());
    }

    public static FriendInvitationDaoFactory create(DatabaseModule appModule, Provider<RoomDB> roomDb) {
        return new FriendInvitationDaoFactory(appModule, roomDb);
    }

    public static FriendInvitationDao provideFriendInvitationDao(DatabaseModule appModule,
            RoomDB roomDb) {
        // If providesFriendInvitationDao returns null, checkNotNull throws a NullPointerException
        // with this message, so a missing DAO fails here rather than at its first use.
        return Preconditions.checkNotNull(appModule.providesFriendInvitationDao(roomDb), "Cannot return null from a non-@Nullable @Provides method");
    }
}
