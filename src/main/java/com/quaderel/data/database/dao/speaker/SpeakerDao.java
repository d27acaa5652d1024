/*
 * Speakers are upserted by trying an insert and updating on failure, singly or in bulk.
 * insertSpeakerWithDetails adds the speaker's details through a separate write. Reads return
 * speakers with their details, reactively, per speaker, per component, per session, or filtered by
 * a search string within a component. Component cleanup is a two-step call: first
 * getSpeakerIdsByComponent, then deleteSpeakers with those ids.
 */
package com.quaderel.data.database.dao.speaker;

import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.speaker.Speaker;
import com.quaderel.data.database.model.speaker.SpeakerDetails;
import com.quaderel.data.database.model.speaker.SpeakerWithDetails;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/** Speakers (speakers) and their details (speaker_details); SpeakerDao is the generated implementation. */
public abstract class SpeakerDao {

    protected abstract long insertAndGetId(Speaker entity);

    protected abstract List<Long> insertSpeakersAndGetIds(List<? extends Speaker> speakers);

    public abstract void insertSpeakerDetails(SpeakerDetails speakerDetails);

    protected abstract void updateSpeaker(Speaker speaker);

    protected abstract void updateSpeakers(List<? extends Speaker> speakers);

    public void insertAll(List<? extends Speaker> speakers) {
        // The list is inserted first. Upserts.ignored receives the speakers with their returned
        // ids, and updateSpeakers runs only if that yields a non-empty list.
        List<Speaker> stored = Upserts.ignored(speakers, insertSpeakersAndGetIds(speakers));
        if (!stored.isEmpty()) {
            updateSpeakers(stored);
        }
    }

    public void insert(Speaker speaker) {
        // Room returns -1L when the insert added no row. The speaker is then updated instead, so
        // an existing speaker is overwritten rather than skipped.
        if (insertAndGetId(speaker) == -1L) {
            updateSpeaker(speaker);
        }
    }

    /** Stores the speaker (insert or update) and replaces its details when present. */
    public void insertSpeakerWithDetails(SpeakerWithDetails speakerWithDetails) {
        // The speaker row is written before its details, so the details are stored after their
        // speaker exists.
        insert(speakerWithDetails.getSpeaker());
        // When the details are null, nothing is written for them and any details already stored
        // stay as they were.
        if (speakerWithDetails.getDetails() != null) {
            insertSpeakerDetails(speakerWithDetails.getDetails());
        }
    }

    public abstract Single<SpeakerWithDetails> findSpeakerWithDetails(String speakerId);

    public abstract Observable<List<SpeakerWithDetails>> observeSpeakersByComponent(int speakerComponentId);

    public abstract Observable<SpeakerWithDetails> observeSpeakerWithDetails(String speakerId);

    public abstract Single<List<SpeakerWithDetails>> getSpeakersByComponent(int speakerComponentId);

    public abstract Single<List<Speaker>> getSessionSpeakers(int sessionId);

    public abstract Single<List<Speaker>> searchSpeakers(String search, int speakerComponentId);

    /**
     * Returns ids synchronously. The ids are meant to be passed to deleteSpeakers to clear a
     * component's speakers.
     */
    public abstract List<String> getSpeakerIdsByComponent(int speakerComponentId);

    public abstract void deleteSpeakers(List<String> speakerIds);
}
