package com.quaderel.data.database.dao.session;

import com.quaderel.data.database.model.session.SessionAttachmentDB;

import io.reactivex.Observable;

import java.util.List;

/** Files and links of sessions (session_attachments); SessionAttachmentDao is the generated implementation. */
public abstract class SessionAttachmentDao {

    public abstract void upsertAll(List<? extends SessionAttachmentDB> attachments);

    public abstract Observable<List<SessionAttachmentDB>> observeAttachments(int sessionId);
}
