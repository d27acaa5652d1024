/*
 * Friend invitations are upserted singly or as a list, by inserting and then updating where the
 * insert added no row. Reads give the invitations joined with their users, live, and a live count.
 * Removal is by user ids, which getInvitationUserIds returns as a blocking list.
 */
package com.quaderel.data.database.friends;

import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.friend.FriendInvitationEntity;
import com.quaderel.data.database.model.friend.FriendInvitationWithUserDB;
import com.quaderel.data.database.model.user.User;
import io.reactivex.Observable;
import java.util.List;

/** Friend invitations (friend_invitations) with the invited users; FriendInvitationDaoImpl is the generated implementation. */
public abstract class FriendInvitationDao {

    protected abstract long insertEntity(FriendInvitationEntity obj);

    protected abstract List<Long> insertEntities(List<? extends FriendInvitationEntity> objList);

    protected abstract void updateEntity(FriendInvitationEntity obj);

    protected abstract void updateEntities(List<? extends FriendInvitationEntity> objList);

    public void insertEntityList(List<? extends FriendInvitationEntity> items) {
        // All invitations are inserted first. Upserts.ignored then gets the items with their
        // insert ids, and updateEntities runs only for a non-empty result.
        List<FriendInvitationEntity> stored = Upserts.ignored(items, insertEntities(items));
        if (!stored.isEmpty()) {
            updateEntities(stored);
        }
    }

    public void insertEntityItem(FriendInvitationEntity item) {
        // When Room returns -1L for the insert, meaning no row was added, the invitation goes
        // through updateEntity instead.
        if (insertEntity(item) == -1L) {
            updateEntity(item);
        }
    }

    public abstract Observable<List<FriendInvitationWithUserDB>> getFriendInvitations();

    /**
     * A blocking read of the user ids of stored invitations. These ids can be passed to
     * deleteByUserIds.
     */
    public abstract List<String> getInvitationUserIds();

    /**
     * Emits the count again whenever the invitation data changes.
     */
    public abstract Observable<Integer> getRequestedCount();

    public abstract void deleteByUserIds(List<String> userIds);
}
