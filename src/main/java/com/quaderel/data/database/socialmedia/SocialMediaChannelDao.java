/*
 * Builds insert-or-update for social media channels on top of abstract insert and update calls,
 * and declares the reads and deletes by component. A subclass supplies the queries. upsertObject
 * and upsertList insert first and then update only what the insert reports as not added.
 */
package com.quaderel.data.database.socialmedia;

import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.socialmedia.SocialMediaChannel;
import io.reactivex.Observable;
import java.util.List;

/** Social media channels (social_media_channel); SocialMediaChannelDao2 is the generated implementation. */
public abstract class SocialMediaChannelDao {

    public void upsertObject(Object object) {
        // An id of -1 is taken to mean the insert added no row, so the object is updated in place
        // instead.
        if (insertObject(object) == -1L) {
            updateObject(object);
        }
    }

    protected abstract long insertObject(Object object);

    protected abstract void updateObject(Object object);

    protected abstract List<Long> insertList(List<? extends SocialMediaChannel> items);

    protected abstract void updateList(List<? extends SocialMediaChannel> items);

    public void upsertList(List<? extends SocialMediaChannel> smc) {
        // Upserts.ignored receives the items and the ids the insert returned, and its result is
        // the part to update.
        List<SocialMediaChannel> stored = Upserts.ignored(smc, insertList(smc));
        // Skips the update call entirely when the insert added every item.
        if (!stored.isEmpty()) {
            updateList(stored);
        }
    }

    public abstract Observable<List<SocialMediaChannel>> watchByComponentId(int componentId);

    public abstract List<Integer> findIdsByComponentId(int componentId);

    public abstract void deleteByIds(List<Integer> ids);
}
