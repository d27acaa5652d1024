package com.quaderel.data.database.interactivemap;

import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationExhibitorEntity;

import java.util.List;

/**
 * Links between map locations and exhibitors (interactive_map_location_exhibitor_join);
 * InteractiveMapLocationExhibitorDao is the generated implementation.
 */
public abstract class BaseJoinDao {

    /** Stores the links; a link already stored stays as it is. */
    public abstract void insert(List<InteractiveMapLocationExhibitorEntity> joins);
}
