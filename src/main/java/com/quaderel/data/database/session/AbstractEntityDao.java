/*
 * Maintains discussion posts of sessions. Posts are upserted singly or in batches by inserting
 * first and then updating what was not inserted. Single fields such as the like state are changed
 * in place. The posts of a session are exposed as paged DataSource.Factory objects, sorted either
 * by likes or by date.
 */
package com.quaderel.data.database.session;

import androidx.paging.DataSource;
import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.discussion.SessionDiscussionPostEntity;
import com.quaderel.data.database.model.session.SessionDiscussionPostWithUserDB;
import com.quaderel.data.database.model.user.User;
import java.util.List;

/** Posts of session discussions (session_discussion_posts); SessionDiscussionPostDao is the generated implementation. */
public abstract class AbstractEntityDao {

    protected abstract long insert(SessionDiscussionPostEntity discussionPost);

    protected abstract List<Long> insert(List<? extends SessionDiscussionPostEntity> discussionPosts);

    protected abstract void update(SessionDiscussionPostEntity discussionPost);

    protected abstract void update(List<? extends SessionDiscussionPostEntity> discussionPosts);

    public void insertOrUpdate(List<? extends SessionDiscussionPostEntity> posts) {
        // The batch insert ids and the input go to Upserts.ignored, and only the list it returns
        // is updated. update is skipped when that list is empty.
        List<SessionDiscussionPostEntity> stored = Upserts.ignored(posts, insert(posts));
        if (!stored.isEmpty()) {
            update(stored);
        }
    }

    public void insertOrUpdate(SessionDiscussionPostEntity post) {
        // An insert that returns -1 stored nothing, so the post is written through update instead.
        if (insert(post) == -1L) {
            update(post);
        }
    }

    public abstract void updateLike(int postId, boolean isLiked, int likesCount);

    public abstract void updateIsLiked(int postId, boolean isLiked);

    public abstract void deletePost(int postId);

    public abstract void deleteSessionPosts(int sessionId);

    public abstract DataSource.Factory<Integer, SessionDiscussionPostWithUserDB> getPostsSortedByLikes(int sessionId);

    public abstract DataSource.Factory<Integer, SessionDiscussionPostWithUserDB> getPostsSortedByDate(int sessionId);
}
