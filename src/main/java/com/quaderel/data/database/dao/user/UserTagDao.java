/*
 * Event user tags are saved by inserting first and updating what the insert did not add, either
 * singly or as a list. Reads give a live list per event or a blocking id list. A caller can use
 * those ids with deleteUserTagsByIds to remove an event's tags.
 */
package com.quaderel.data.database.dao.user;

import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.user.UserTag;

import io.reactivex.Observable;

import java.util.List;

/** The user tags of events (`user_tags`); dao2.UserTagDao is the generated implementation. */
public abstract class UserTagDao {

    protected abstract long insertAndGetId(UserTag item);

    protected abstract List<Long> insertUserTagsAndGetIds(List<? extends UserTag> items);

    protected abstract void updateUserTag(UserTag item);

    protected abstract void updateUserTags(List<? extends UserTag> items);

    /** Stores the tags; those already stored are updated. */
    public void save(List<? extends UserTag> items) {
        // All tags are inserted first. Upserts.ignored gets the tags with their returned ids, and
        // updateUserTags runs only for a non-empty result.
        List<UserTag> stored = Upserts.ignored(items, insertUserTagsAndGetIds(items));
        if (!stored.isEmpty()) {
            updateUserTags(stored);
        }
    }

    public void save(UserTag item) {
        // An id of -1L from Room means no row was added, so the tag is updated instead. Any other
        // id ends the save after the insert.
        if (insertAndGetId(item) == -1L) {
            updateUserTag(item);
        }
    }

    public abstract Observable<List<UserTag>> getEventUserTags(int eventId);

    public abstract List<Integer> getEventUserTagIds(int eventId);

    public abstract void deleteUserTagsByIds(List<Integer> ids);
}
