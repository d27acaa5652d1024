/*
 * Stores PhotoBoothPhoto rows by insert-then-update and reads them back as paged factories, as an
 * Observable for one photo, or as a one-shot Single of top photos per component. insertAll and
 * insert combine the protected insert and update methods. Likes, reports and deletion by id are
 * separate direct writes.
 */
package com.quaderel.data.database.photobooth;

import androidx.paging.DataSource;
import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.photobooth.PhotoBoothPhoto;
import com.quaderel.data.database.model.photobooth.PhotoBoothPhotoWithUserDB;
import com.quaderel.data.database.model.user.User;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.List;

/** Photo booth photos (photo_booth_photos) with their authors; PhotoBoothPhotoDaoImpl is the generated implementation. */
public abstract class PhotoBoothPhotoDao {

    protected abstract long insertAndReturnId(PhotoBoothPhoto photo);

    protected abstract List<Long> insertAndReturnIds(List<? extends PhotoBoothPhoto> photos);

    protected abstract void update(PhotoBoothPhoto photo);

    protected abstract void updateAll(List<? extends PhotoBoothPhoto> photos);

    public void insertAll(List<? extends PhotoBoothPhoto> photos) {
        // Only the items that Upserts.ignored picks from the returned ids are updated afterwards,
        // in one call; an empty pick skips the update.
        List<PhotoBoothPhoto> stored = Upserts.ignored(photos, insertAndReturnIds(photos));
        if (!stored.isEmpty()) {
            updateAll(stored);
        }
    }

    public void insert(PhotoBoothPhoto photo) {
        // An insert result of -1 leads to an update of the same photo.
        if (insertAndReturnId(photo) == -1L) {
            update(photo);
        }
    }

    public abstract void updateLike(int photoId, boolean isLiked, int newCount);

    public abstract void markReported(int photoId);

    public abstract DataSource.Factory<Integer, PhotoBoothPhotoWithUserDB> getPhotosFactory(int componentId);

    public abstract List<Integer> getPhotoIdsBefore(int componentId, long timestamp, int limit);

    public abstract Observable<List<PhotoBoothPhotoWithUserDB>> observePhotoById(int photoId);

    public abstract Single<List<PhotoBoothPhoto>> observeTopPhotos(int componentId);

    public abstract void deleteByIds(List<Integer> ids);
}
