/*
 * Friend rows of the signed-in user are upserted singly or as a list, by inserting first and
 * updating where the insert added nothing. They can be deleted all at once or per user. Friends
 * are read as paged User rows for lists, and counted per user through LiveData.
 */
package com.quaderel.data.database.friends;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.friend.FriendEntity;
import com.quaderel.data.database.model.user.User;
import java.util.List;

/** Friends of the signed-in user (friends); FriendDaoImpl is the generated implementation. */
public abstract class FriendDao {

    protected abstract long insertEntity(FriendEntity obj);

    protected abstract List<Long> insertEntities(List<? extends FriendEntity> objList);

    protected abstract void updateEntity(FriendEntity obj);

    protected abstract void updateEntities(List<? extends FriendEntity> objList);

    public void insertEntityList(List<? extends FriendEntity> items) {
        // The list is inserted in full, and Upserts.ignored receives the items with their returned
        // ids. updateEntities is called only when it yields a non-empty list.
        List<FriendEntity> stored = Upserts.ignored(items, insertEntities(items));
        if (!stored.isEmpty()) {
            updateEntities(stored);
        }
    }

    public void insertEntityItem(FriendEntity item) {
        // Room returns -1L when no row was added, and the friend is then updated instead.
        if (insertEntity(item) == -1L) {
            updateEntity(item);
        }
    }

    public abstract void deleteAll();

    public abstract void deleteByUserId(String userId);

    /**
     * The factory yields User rows rather than FriendEntity rows, so paged lists show user data
     * directly.
     */
    public abstract DataSource.Factory<Integer, User> getFriends();

    public abstract LiveData<Integer> countFriendsByUserId(String userId);
}
