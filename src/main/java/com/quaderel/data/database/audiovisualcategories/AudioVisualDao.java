/*
 * Stores and reads audio-visual items. Both public insert methods insert first and then update any
 * item whose insert stored no row; the list form passes the list and its insert ids to
 * Upserts.ignored to choose which items to update.
 */
package com.quaderel.data.database.audiovisualcategories;

import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.audiovisual.AudioVisual;
import io.reactivex.Single;
import java.util.List;

/** Audio-visual items (audio_visuals); AudioVisualDaoImpl is the generated implementation. */
public abstract class AudioVisualDao {

    protected abstract long insertAndReturnId(AudioVisual audioVisual);

    protected abstract List<Long> insertAndReturnIdsList(List<? extends AudioVisual> list);

    protected abstract void update(AudioVisual audioVisual);

    protected abstract void update(List<? extends AudioVisual> list);

    public void insert(List<? extends AudioVisual> list) {
        List<AudioVisual> stored = Upserts.ignored(list, insertAndReturnIdsList(list));
        // When no item needs updating, no update call is made.
        if (!stored.isEmpty()) {
            update(stored);
        }
    }

    public void insert(AudioVisual audioVisual) {
        // An id of -1 means no row was stored, so this item is written by update instead.
        if (insertAndReturnId(audioVisual) == -1L) {
            update(audioVisual);
        }
    }

    public abstract Single<List<AudioVisual>> getAudioVisualsByCategory(int categoryId);

    public abstract Single<List<AudioVisual>> searchAudioVisualsInComponent(String searchText, int componentId);

    public abstract Single<List<AudioVisual>> searchAudioVisuals(String searchText, int categoryId);
}
