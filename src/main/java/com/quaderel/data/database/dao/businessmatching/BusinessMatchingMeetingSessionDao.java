package com.quaderel.data.database.dao.businessmatching;

/** Business-matching time blocks (meeting_sessions); MeetingSessionDao is the generated implementation. */
public abstract class BusinessMatchingMeetingSessionDao {
}
