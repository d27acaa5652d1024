/*
 * Declares the queries for interactive maps and builds insert-or-update on top of abstract insert
 * and update calls that Room generates. Both the single and the batch path try an insert first,
 * then send rows that were not inserted to update, so stored maps are overwritten and new ones are
 * added.
 */
package com.quaderel.data.database.interactivemap;

import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.database.model.interactivemap.InteractiveMapEntity;
import com.quaderel.data.database.model.interactivemap.InteractiveMapWithLocations;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/** Interactive maps (interactive_maps) with their locations; InteractiveMapDao2 is the generated implementation. */
public abstract class InteractiveMapDao {

    protected abstract long insertAndReturnId(InteractiveMapEntity entity);

    protected abstract List<Long> insertAndReturnIds(List<? extends InteractiveMapEntity> entityList);

    protected abstract void update(InteractiveMapEntity entity);

    protected abstract void updateAll(List<? extends InteractiveMapEntity> entityList);

    public void insertAll(List<? extends InteractiveMapEntity> maps) {
        // The batch ids go with the maps to Upserts.ignored, and updateAll writes any maps it
        // returns; an empty result skips the update call.
        List<InteractiveMapEntity> stored = Upserts.ignored(maps, insertAndReturnIds(maps));
        if (!stored.isEmpty()) {
            updateAll(stored);
        }
    }

    public void insert(InteractiveMapEntity entity) {
        // An id of -1 means no row was inserted, so the stored map is updated instead.
        if (insertAndReturnId(entity) == -1L) {
            update(entity);
        }
    }

    public abstract List<Integer> getMapIdsByComponentId(int componentId);

    public abstract Observable<List<InteractiveMapWithLocations>> observeMapsByComponentId(int componentId);

    public abstract Single<List<InteractiveMapWithLocations>> fetchMapsByComponentId(int componentId);

    public abstract Single<ComponentDB> observeComponentByMapId(int mapId);

    public abstract void deleteByIds(List<Integer> mapIds);
}
