/*
 * Stores events as upserts and reads them with or without their components. insertEvent and
 * insertEventList call the abstract insert first, then send the events whose returned id is -1 to
 * the matching update.
 */
package com.quaderel.data.database.component;

import com.quaderel.data.database.model.event.EventDB;
import com.quaderel.data.database.model.event.EventWithComponentsDB;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Events (`events`) and their components. EventRoomDao is the generated implementation; the two
 * writes here store new events and update the ones already present.
 */
public abstract class EventDao {

    protected abstract long insertAndReturnId(EventDB event);

    protected abstract List<Long> insertEventsReturningIds(List<? extends EventDB> eventList);

    protected abstract void updateEvent(EventDB event);

    protected abstract void updateEvents(List<? extends EventDB> events);

    /** Inserts the events; those already stored (insert ignored, id -1) are updated instead. */
    public void insertEventList(List<? extends EventDB> eventList) {
        // Each returned id belongs to the event at the same index. For example, three events with
        // ids [12, -1, -1] send the last two to updateEvents in one call.
        List<Long> ids = insertEventsReturningIds(eventList);
        List<EventDB> stored = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i) == -1L) {
                stored.add(eventList.get(i));
            }
        }
        // Skipped when no event was already stored.
        if (!stored.isEmpty()) {
            updateEvents(stored);
        }
    }

    public void insertEvent(EventDB event) {
        // An id of -1 from the insert means the event is already stored.
        if (insertAndReturnId(event) == -1L) {
            updateEvent(event);
        }
    }

    public abstract Observable<EventWithComponentsDB> observeEventWithComponents(int eventId);

    public abstract Observable<List<EventDB>> observeAllEvents();

    public abstract Single<List<EventDB>> observeAllEventsSingle();

    public abstract List<EventDB> getEventsById(int eventId);

    public abstract Single<List<EventWithComponentsDB>> observeEventsWithComponents(int eventId);

    public abstract Single<List<Integer>> observeEventIds();

    public abstract List<Integer> getEventIds();

    public abstract void deleteEventsByIds(List<Integer> ids);
}
