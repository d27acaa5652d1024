/*
 * Keeps the links between sessions and speakers. Links are upserted singly or in batches by
 * inserting first and updating what was not inserted, and are deleted by session or by component.
 */
package com.quaderel.data.database.session;

import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.speaker.SessionSpeakerJoinEntity;

import java.util.List;

/** Links between sessions and their speakers; SessionSpeakerJoinDao is the generated implementation. */
public abstract class AbstractSpeakerJoinDao {

    protected abstract long insert(SessionSpeakerJoinEntity sessionSpeakerJoin);

    protected abstract List<Long> insert(List<? extends SessionSpeakerJoinEntity> sessionSpeakerJoins);

    protected abstract void update(SessionSpeakerJoinEntity sessionSpeakerJoin);

    protected abstract void update(List<? extends SessionSpeakerJoinEntity> sessionSpeakerJoins);

    public void insertOrUpdate(List<? extends SessionSpeakerJoinEntity> values) {
        // Only the list that Upserts.ignored builds from the inputs and the insert ids is updated.
        // An empty list means no update call.
        List<SessionSpeakerJoinEntity> stored = Upserts.ignored(values, insert(values));
        if (!stored.isEmpty()) {
            update(stored);
        }
    }

    public void insertOrUpdate(SessionSpeakerJoinEntity value) {
        // A result of -1 from insert means the link was not stored, so update writes it.
        if (insert(value) == -1L) {
            update(value);
        }
    }

    public abstract void deleteBySessionId(int sessionId);

    public abstract void deleteByComponentId(int componentId);
}
