/*
 * Stores event banners as upserts: each insert tries the abstract insert first and then updates
 * the rows for which it returned id -1. The other abstract methods read banners by event or by
 * target component, and delete them by id.
 */
package com.quaderel.data.database.banners;

import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.banner.BannerDB;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/** Event banners (banners); BannerDaoImpl is the generated implementation. */
public abstract class BannerDao {

    protected abstract long insertAndReturnId(BannerDB banner);

    protected abstract List<Long> insertAndGetIds(List<? extends BannerDB> banners);

    protected abstract void update(BannerDB banner);

    protected abstract void update(List<? extends BannerDB> banners);

    public void insert(List<? extends BannerDB> banners) {
        // Ids line up with banners by position, and only the banners with id -1 are updated; if
        // none is -1, the update call is skipped.
        List<BannerDB> stored = Upserts.ignored(banners, insertAndGetIds(banners));
        if (!stored.isEmpty()) {
            update(stored);
        }
    }

    public void insert(BannerDB banner) {
        if (insertAndReturnId(banner) == -1L) {
            update(banner);
        }
    }

    public abstract List<Integer> getBannerIdsByEventId(int eventId);

    public abstract Observable<List<BannerDB>> getBannersByTargetComponentId(int targetId);

    public abstract Single<List<BannerDB>> getBannersWithoutTargetByEventId(int eventId);

    public abstract void deleteBannersByIds(List<Integer> ids);
}
