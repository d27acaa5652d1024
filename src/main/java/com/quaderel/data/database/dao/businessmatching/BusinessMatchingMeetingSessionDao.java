package com.quaderel.data.database.dao.businessmatching;

import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingSessionDB;

import io.reactivex.Observable;

import java.util.List;

/** Business-matching time blocks (meeting_sessions); MeetingSessionDao is the generated implementation. */
public abstract class BusinessMatchingMeetingSessionDao {

    public abstract void upsertAll(List<? extends BusinessMatchingMeetingSessionDB> sessions);

    public abstract void deleteByComponentId(int componentId);

    /** Ordered by start time. */
    public abstract List<BusinessMatchingMeetingSessionDB> getSessionsFromComponent(int componentId);

    /** The sessions of every business-matching component of the event, ordered by start time. */
    public abstract List<BusinessMatchingMeetingSessionDB> getSessionsFromEvent(int eventId);

    public abstract Observable<List<BusinessMatchingMeetingSessionDB>> observeSessionsFromComponent(int componentId);
}
