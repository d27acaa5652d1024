/*
 * Adds or overwrites interactive map shapes by pairing abstract insert and update calls that Room
 * generates; upsert and upsertAll each try the insert first.
 */
package com.quaderel.data.database.interactivemap;

import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.interactivemap.InteractiveMapShape;

import java.util.List;

/** Shapes of interactive map locations; InteractiveMapShapeDao2 is the generated implementation. */
public abstract class InteractiveMapShapeDao {

    protected abstract long insertAndGetId(InteractiveMapShape item);

    protected abstract List<Long> insertAllAndGetIds(List<? extends InteractiveMapShape> items);

    protected abstract void update(InteractiveMapShape item);

    protected abstract void updateAll(List<? extends InteractiveMapShape> items);

    public void upsertAll(List<? extends InteractiveMapShape> items) {
        // Whatever Upserts.ignored returns from the items and their insert ids gets updated; an
        // empty list updates nothing.
        List<InteractiveMapShape> stored = Upserts.ignored(items, insertAllAndGetIds(items));
        if (!stored.isEmpty()) {
            updateAll(stored);
        }
    }

    public void upsert(InteractiveMapShape item) {
        // An id of -1 means the insert stored nothing, so the shape is updated.
        if (insertAndGetId(item) == -1L) {
            update(item);
        }
    }
}
