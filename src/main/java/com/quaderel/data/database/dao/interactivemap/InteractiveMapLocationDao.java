package com.quaderel.data.database.dao.interactivemap;

import com.quaderel.data.database.model.interactivemap.InteractiveMapLocation;

import java.util.List;

/**
 * Locations of interactive maps (interactive_map_locations); interactivemap.InteractiveMapLocationDao
 * is the generated implementation.
 */
public abstract class InteractiveMapLocationDao {

    /** Removes the locations of every map of the component. */
    public abstract void deleteByComponentId(int componentId);

    /** Stores the locations, replacing stored ones with the same id. */
    public abstract void insert(List<InteractiveMapLocation> locations);
}
