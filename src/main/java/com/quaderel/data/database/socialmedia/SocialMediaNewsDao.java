/*
 * Stores and reads social media posts: insert-or-update, a paged source of posts joined with their
 * channel for a component and a set of channels, ids older than a creation time, and deletion by
 * id. insert and insertAll turn the abstract insert-with-id calls into upserts by updating
 * whatever the insert reports as not added.
 */
package com.quaderel.data.database.socialmedia;

import androidx.paging.DataSource;
import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.socialmedia.SocialMediaNews;
import com.quaderel.data.database.model.socialmedia.SocialMediaNewsWithChannel;
import io.reactivex.Single;
import java.util.List;

/** Social media posts (social_media_news); SocialMediaNewsDao2 is the generated implementation. */
public abstract class SocialMediaNewsDao {

    protected abstract long insertSingleAndReturnId(SocialMediaNews socialMediaNews);

    protected abstract List<Long> insertAllAndReturnIds(List<? extends SocialMediaNews> list);

    protected abstract void update(SocialMediaNews socialMediaNews);

    protected abstract void updateAll(List<? extends SocialMediaNews> list);

    public void insertAll(List<? extends SocialMediaNews> list) {
        // Upserts.ignored picks, using the returned ids, the posts the insert did not add; an
        // empty pick skips the update call.
        List<SocialMediaNews> stored = Upserts.ignored(list, insertAllAndReturnIds(list));
        if (!stored.isEmpty()) {
            updateAll(stored);
        }
    }

    public void insert(SocialMediaNews socialMediaNews) {
        // An id of -1 means no row was added, so the existing post is updated with the new values
        // instead.
        if (insertSingleAndReturnId(socialMediaNews) == -1L) {
            update(socialMediaNews);
        }
    }

    public abstract DataSource.Factory<Integer, SocialMediaNewsWithChannel> getNewsByComponentAndChannels(int componentId, List<Integer> list);

    public abstract List<Integer> getIdsBefore(int componentId, long createdAt, int limit);

    public abstract Single<List<Integer>> observeIdsByComponentId(int componentId);

    public abstract void deleteByIds(List<Integer> list);
}
