/*
 * Stores resources and declares the search queries that return them as one-shot RxJava results.
 * Single rows and lists follow the same upsert path: insert first, then update what was not
 * inserted.
 */
package com.quaderel.data.database.resource;

import com.quaderel.data.database.dao.Upserts;
import com.quaderel.data.database.model.resource.Resource;
import io.reactivex.Single;
import java.util.List;

/** Resources (resources); ResourceDao2 is the generated implementation. */
public abstract class ResourceDao {

    protected abstract long insertResource(Resource resource);

    protected abstract List<Long> insertAll(List<? extends Resource> resources);

    protected abstract void updateResource(Resource resource);

    protected abstract void updateAll(List<? extends Resource> resources);

    /**
     * The inputs and the ids returned by insertAll go to Upserts.ignored, and only the list it
     * yields is updated. updateAll is not called when that list is empty.
     */
    public void upsertAll(List<? extends Resource> resources) {
        List<Resource> stored = Upserts.ignored(resources, insertAll(resources));
        if (!stored.isEmpty()) {
            updateAll(stored);
        }
    }

    public void upsertResource(Resource resource) {
        // A row id of -1 means the resource was not inserted, so updateResource writes it instead.
        if (insertResource(resource) == -1L) {
            updateResource(resource);
        }
    }

    public abstract Single<List<Resource>> searchResources(String query, int eventComponentId);

    public abstract Single<List<Resource>> searchResourcesInCategory(String query, int eventComponentId, int categoryId);

    public abstract Single<List<Resource>> findResourcesByEventComponents(List<Integer> eventComponents);
}
