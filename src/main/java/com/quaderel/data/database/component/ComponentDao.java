/*
 * Stores an event's components as upserts and reads them by event, by kind or by id. Each write
 * inserts first; a returned id of -1 marks a component that is already stored, and that component
 * is then updated. The single-item path takes any Object and passes it unchanged to
 * insertAndReturnIdGeneric and updateGeneric, while the list path works on ComponentDB.
 */
package com.quaderel.data.database.component;

import com.quaderel.data.database.model.event.ComponentDB;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * An event's components (`components`). ComponentDaoImpl is the generated implementation; the
 * writes here store new components and update the ones already present.
 */
public abstract class ComponentDao {

    protected abstract long insertAndReturnIdGeneric(Object entity);

    protected abstract List<Long> insertAndReturnIds(List<? extends ComponentDB> components);

    protected abstract void updateGeneric(Object entity);

    protected abstract void updateAll(List<? extends ComponentDB> components);

    public void insert(Object component) {
        // An id of -1 means the component is already stored.
        if (insertAndReturnIdGeneric(component) == -1L) {
            updateGeneric(component);
        }
    }

    /** Inserts the components; those already stored (insert ignored, id -1) are updated instead. */
    public void insertAllInTransaction(List<? extends ComponentDB> components) {
        // Ids are positional: ids.get(i) belongs to components.get(i). For example, [A, B, C] with
        // ids [3, -1, 8] collects only B.
        List<Long> ids = insertAndReturnIds(components);
        List<ComponentDB> stored = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i) == -1L) {
                stored.add(components.get(i));
            }
        }
        // When no id was -1, updateAll is not called.
        if (!stored.isEmpty()) {
            updateAll(stored);
        }
    }

    public abstract List<Integer> getComponentIdsByEventId(int eventId);

    public abstract Observable<List<ComponentDB>> observeAgendaComponents(int eventId);

    public abstract List<Integer> getAgendaComponentIds(int eventId);

    public abstract Single<List<ComponentDB>> observeBusinessMatchingComponents(int eventId);

    public abstract Single<List<ComponentDB>> observePartnerComponents(int eventId);

    public abstract Single<List<ComponentDB>> observeAttendeesComponents(int eventId);

    public abstract Single<List<ComponentDB>> observeWwwResourcesComponents(int eventId);

    public abstract Single<List<ComponentDB>> observeBannerComponents(int eventId);

    public abstract Single<List<ComponentDB>> observeComponentById(int componentId);

    public abstract void deleteByIds(List<Integer> componentIds);
}
