package com.quaderel.data.database.dao.inbox;

import androidx.paging.DataSource;

import com.quaderel.data.database.model.inbox.InboxMessageDB;

import java.util.List;

/** Messages of inbox threads (inbox_messages); InboxMessageDao is the generated implementation. */
public abstract class InboxMessageDao {

    public abstract void upsertMessages(List<? extends InboxMessageDB> messages);

    public abstract void upsertMessage(InboxMessageDB message);

    public abstract void deleteByTempId(String tempId);

    /** Newest first. */
    public abstract DataSource.Factory<Integer, InboxMessageDB> getMessagesFromThread(int threadId);
}
