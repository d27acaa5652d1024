/*
 * Stores business-matching meetings and reads them back together with both users, by component or
 * by event. Writes are upserts built on the abstract insert and update: an id of -1 from the
 * insert marks a meeting that is already stored, and that meeting is updated instead. Reads split
 * meetings into accepted and not accepted, as one-off lists or as Observables, and a Single looks
 * up the component for a meeting id.
 */
package com.quaderel.data.database.businessmatching.dao;

import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingDB;
import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingWithUsersDB;
import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.database.model.user.User;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/** Business-matching meetings (bm_meetings) with both users; BusinessMatchingMeetingDaoImpl is the generated implementation. */
public abstract class BusinessMatchingMeetingDao {

    protected abstract long insertSingle(BusinessMatchingMeetingDB meeting);

    protected abstract List<Long> insertAll(List<? extends BusinessMatchingMeetingDB> meetings);

    protected abstract void update(BusinessMatchingMeetingDB meeting);

    protected abstract void updateAll(List<? extends BusinessMatchingMeetingDB> meetings);

    public void upsertAll(List<? extends BusinessMatchingMeetingDB> meetings) {
        // Example: three meetings that return ids [5, -1, 7] leave only the second for updateAll;
        // with no -1 id, updateAll is not called at all.
        List<BusinessMatchingMeetingDB> stored = Upserts.ignored(meetings, insertAll(meetings));
        if (!stored.isEmpty()) {
            updateAll(stored);
        }
    }

    public void upsert(BusinessMatchingMeetingDB meeting) {
        // An id of -1 means the meeting is already stored, so it is updated instead.
        if (insertSingle(meeting) == -1L) {
            update(meeting);
        }
    }

    public abstract List<Integer> getMeetingIdsByComponentId(int componentId);

    public abstract Observable<List<BusinessMatchingMeetingWithUsersDB>> observeNotAcceptedMeetingsByComponentId(int componentId);

    public abstract List<BusinessMatchingMeetingWithUsersDB> getAcceptedMeetingsByComponentId(int componentId);

    public abstract Observable<List<BusinessMatchingMeetingWithUsersDB>> observeAcceptedMeetingsByComponentId(int componentId);

    public abstract Observable<List<BusinessMatchingMeetingWithUsersDB>> observeAcceptedMeetingsByEventId(int eventId);

    public abstract Single<ComponentDB> getComponentByMeetingId(int meetingId);

    public abstract void deleteByIds(List<Integer> ids);
}
