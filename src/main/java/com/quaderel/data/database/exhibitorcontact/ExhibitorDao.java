/*
 * Exhibitors are upserted singly or as a list by inserting first and updating where no row was
 * added. Reads are keyed by event component: as a one-shot or live list, as a text search, or as a
 * blocking id list. A single exhibitor can also be observed with its related rows. Ids from
 * getIdsByEventComponentId can be passed to deleteByIds to clear a component's exhibitors.
 */
package com.quaderel.data.database.exhibitorcontact;

import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.exhibitor.ExhibitorDB;
import com.quaderel.data.database.model.exhibitor.ExhibitorWithJoinsDB;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/** Exhibitors (exhibitors) with their contacts and map locations; ExhibitorDaoImpl is the generated implementation. */
public abstract class ExhibitorDao {

    protected abstract long insertAndReturnId(ExhibitorDB exhibitor);

    protected abstract List<Long> insertAndReturnIdList(List<? extends ExhibitorDB> list);

    protected abstract void updateEntity(ExhibitorDB exhibitor);

    protected abstract void updateEntityList(List<? extends ExhibitorDB> list);

    public void insertEntityList(List<? extends ExhibitorDB> list) {
        // Every exhibitor is inserted first. Upserts.ignored gets the list with its insert ids,
        // and updateEntityList runs only when that result is non-empty.
        List<ExhibitorDB> stored = Upserts.ignored(list, insertAndReturnIdList(list));
        if (!stored.isEmpty()) {
            updateEntityList(stored);
        }
    }

    public void insertEntity(ExhibitorDB exhibitor) {
        // A -1L from Room means the insert added no row, so the exhibitor is written through
        // updateEntity instead.
        if (insertAndReturnId(exhibitor) == -1L) {
            updateEntity(exhibitor);
        }
    }

    public abstract Single<List<ExhibitorDB>> getExhibitorsByEventComponentId(int eventComponentId);

    public abstract Observable<List<ExhibitorDB>> observeExhibitorsByEventComponentId(int eventComponentId);

    /**
     * Emits the exhibitor together with its joined data, as the ExhibitorWithJoinsDB type holds
     * it, and re-emits as that data changes.
     */
    public abstract Observable<ExhibitorWithJoinsDB> observeExhibitorWithRelations(int id);

    public abstract List<Integer> getIdsByEventComponentId(int eventComponentId);

    /**
     * The search is restricted to one event component. Note that the parameter order differs from
     * searchVenues and searchSpeakers: the component id comes first here.
     */
    public abstract Single<List<ExhibitorDB>> searchExhibitors(int eventComponentId, String text);

    public abstract void deleteByIds(List<Integer> ids);
}
