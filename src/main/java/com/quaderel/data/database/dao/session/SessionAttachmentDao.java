package com.quaderel.data.database.dao.session;

/** Files and links of sessions (session_attachments); SessionAttachmentDao is the generated implementation. */
public abstract class SessionAttachmentDao {
}
