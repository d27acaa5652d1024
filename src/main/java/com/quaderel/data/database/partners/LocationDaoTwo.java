/*
 * Stores PartnersCategory rows by insert-then-update. Reads them back per id as a one-shot Single,
 * or joined with partners as an Observable. upsertAll and upsert combine the four protected insert
 * and update methods.
 */
package com.quaderel.data.database.partners;

import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.partners.PartnersCategory;
import com.quaderel.data.database.model.partners.PartnersCategoryWithPartners;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/** Partner categories (partners_categories) with their partners; PartnersCategoryDao is the generated implementation. */
public abstract class LocationDaoTwo {

    protected abstract long insertAndGetId(PartnersCategory item);

    protected abstract List<Long> insertAllAndGetIds(List<? extends PartnersCategory> items);

    protected abstract void update(PartnersCategory item);

    protected abstract void updateAll(List<? extends PartnersCategory> items);

    public void upsertAll(List<? extends PartnersCategory> items) {
        // Items that Upserts.ignored selects from the ids returned by the bulk insert are updated
        // in one updateAll call; if it selects none, no update runs.
        List<PartnersCategory> stored = Upserts.ignored(items, insertAllAndGetIds(items));
        if (!stored.isEmpty()) {
            updateAll(stored);
        }
    }

    public void upsert(PartnersCategory item) {
        // An id of -1 from the insert sends the item to update.
        if (insertAndGetId(item) == -1L) {
            update(item);
        }
    }

    public abstract Observable<List<PartnersCategoryWithPartners>> observeCategoriesWithPartners(int id);

    public abstract Single<List<PartnersCategory>> observeCategories(int id);

    public abstract List<Integer> getCategoryIds(int eventId);

    public abstract void deleteByIds(List<Integer> ids);
}
