/*
 * Inbox threads are upserted singly or as a list, by inserting first and updating where the insert
 * added no row. updateLocalReadAt sets a thread's local read time. Reads give thread summaries:
 * paged for the full list, as a one-shot Single for one thread or one user, and an unread count as
 * a live Observable.
 */
package com.quaderel.data.database.inbox;

import androidx.paging.DataSource;
import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.inbox.InboxThreadCountDB;
import com.quaderel.data.database.model.inbox.InboxThreadSummary;
import com.quaderel.data.database.model.user.User;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/** Inbox threads (inbox_threads) listed with a participant and their last message; InboxThreadDao is the generated implementation. */
public abstract class BaseEntityDao {

    protected abstract long insertThread(InboxThreadCountDB thread);

    protected abstract List<Long> insertThreads(List<? extends InboxThreadCountDB> threads);

    protected abstract void updateThread(InboxThreadCountDB thread);

    protected abstract void updateThreads(List<? extends InboxThreadCountDB> threads);

    public void upsertThreads(List<? extends InboxThreadCountDB> threads) {
        // The whole list is inserted first. Upserts.ignored is given the threads with their
        // returned ids, and updateThreads runs only when the result is non-empty.
        List<InboxThreadCountDB> stored = Upserts.ignored(threads, insertThreads(threads));
        if (!stored.isEmpty()) {
            updateThreads(stored);
        }
    }

    public void upsertThread(InboxThreadCountDB thread) {
        // A -1L insert result from Room means no row was added, so the thread is written through
        // updateThread.
        if (insertThread(thread) == -1L) {
            updateThread(thread);
        }
    }

    /**
     * The time is passed in milliseconds. The returned int is the number of rows the update
     * changed, so 0 means no thread with that id is stored.
     */
    public abstract int updateLocalReadAt(int threadId, long timeInMillis);

    /**
     * The paged source of all thread summaries, used for the scrolling inbox list.
     */
    public abstract DataSource.Factory<Integer, InboxThreadSummary> getAllThreadSummaries();

    /**
     * Wraps the summary in a list, so a missing thread gives an empty list rather than an error.
     */
    public abstract Single<List<InboxThreadSummary>> getThreadSummary(int threadId);

    public abstract Observable<Integer> countUnread();

    public abstract Single<List<InboxThreadSummary>> getThreadSummariesByUser(String id);
}
