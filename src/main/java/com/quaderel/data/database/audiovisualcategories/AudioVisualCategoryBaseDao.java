/*
 * Stores and reads audio-visual categories. Both public insert methods insert first and then
 * update any category whose insert stored no row; the list form updates only the categories that
 * Upserts.ignored picks from the list and its insert ids.
 */
package com.quaderel.data.database.audiovisualcategories;

import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.audiovisualcategories.AudioVisualCategory;
import io.reactivex.Single;
import java.util.List;

/** Categories of audio-visual items (audio_visuals_categories); AudioVisualCategoryDaoImpl is the generated implementation. */
public abstract class AudioVisualCategoryBaseDao {

    protected abstract long insertAndReturnId(AudioVisualCategory audioVisualCategory);

    protected abstract List<Long> insertAndGetIds(List<? extends AudioVisualCategory> categories);

    protected abstract void update(AudioVisualCategory category);

    protected abstract void update(List<? extends AudioVisualCategory> categories);

    public void insert(List<? extends AudioVisualCategory> categories) {
        List<AudioVisualCategory> stored = Upserts.ignored(categories, insertAndGetIds(categories));
        // An empty result skips the update call.
        if (!stored.isEmpty()) {
            update(stored);
        }
    }

    public void insert(AudioVisualCategory category) {
        // An id of -1 means no row was stored, so the existing row is updated instead.
        if (insertAndReturnId(category) == -1L) {
            update(category);
        }
    }

    public abstract void deleteByComponentId(int componentId);

    public abstract Single<List<AudioVisualCategory>> getCategoriesByComponentId(int componentId);
}
