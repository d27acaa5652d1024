package com.quaderel.data.database.dao.inbox;

/** Messages of inbox threads (inbox_messages); InboxMessageDao is the generated implementation. */
public abstract class InboxMessageDao {
}
