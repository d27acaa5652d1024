/*
 * Exhibitor contact persons are upserted singly or as a list: insert first, then update where the
 * insert added nothing. Removal is two-step: findIdsByExhibitorIds collects the contact person ids
 * of the given exhibitors, and deleteByIds removes them.
 */
package com.quaderel.data.database.exhibitorcontact;

import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.exhibitor.ExhibitorContactPerson;
import java.util.List;

/** Contact persons of exhibitors (exhibitor_contact_persons); ExhibitorContactPersonDao2 is the generated implementation. */
public abstract class ExhibitorContactPersonDao {

    /** Inserts the entity, or updates it when it is already stored. */
    public void insert(Object obj) {
        // A -1L result from Room means no row was inserted, so the object goes to update.
        if (insertAndGetId(obj) == -1L) {
            update(obj);
        }
    }

    protected abstract long insertAndGetId(Object obj);

    protected abstract void update(Object obj);

    protected abstract List<Long> insertAllAndGetIds(List<? extends ExhibitorContactPerson> list);

    protected abstract void updateAll(List<? extends ExhibitorContactPerson> list);

    public void insertAll(List<? extends ExhibitorContactPerson> list) {
        // Every person is inserted first. Upserts.ignored pairs the list with the returned ids,
        // and updateAll runs only when its result is non-empty.
        List<ExhibitorContactPerson> stored = Upserts.ignored(list, insertAllAndGetIds(list));
        if (!stored.isEmpty()) {
            updateAll(stored);
        }
    }

    public abstract List<Integer> findIdsByExhibitorIds(List<Integer> list);

    public abstract void deleteByIds(List<Integer> list);
}
