/*
 * Exhibitor contact users are upserted singly or as a list by inserting and then updating where
 * nothing was inserted. Their ids are strings, while exhibitor ids are ints, so
 * findIdsByExhibitorIds maps int exhibitor ids to string user ids for deleteByIds. findById reads
 * one user as a Single.
 */
package com.quaderel.data.database.exhibitorcontact;

import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.exhibitor.ExhibitorContactUser;
import io.reactivex.Single;
import java.util.List;

/** Contact users of exhibitors (exhibitor_contact_users); ExhibitorContactUserDao_Impl is the generated implementation. */
public abstract class ExhibitorContactUserDao {

    /** Inserts the entity, or updates it when it is already stored. */
    public void insert(Object p1) {
        // When the insert returns -1L, which Room uses for "no row added", the same object is
        // passed to update.
        if (insertAndReturnId(p1) == -1L) {
            update(p1);
        }
    }

    protected abstract long insertAndReturnId(Object p1);

    protected abstract void update(Object p1);

    protected abstract List<Long> insertAndReturnIds(List<? extends ExhibitorContactUser> list);

    protected abstract void updateAll(List<? extends ExhibitorContactUser> list);

    public void insertAll(List<? extends ExhibitorContactUser> list) {
        // The whole list is inserted before Upserts.ignored gets the items and their ids.
        // updateAll runs only for a non-empty result.
        List<ExhibitorContactUser> stored = Upserts.ignored(list, insertAndReturnIds(list));
        if (!stored.isEmpty()) {
            updateAll(stored);
        }
    }

    public abstract List<String> findIdsByExhibitorIds(List<Integer> list);

    /**
     * Reads a single contact user by its string id.
     */
    public abstract Single<ExhibitorContactUser> findById(String exhibitorContactUserId);

    public abstract void deleteByIds(List<String> list);
}
