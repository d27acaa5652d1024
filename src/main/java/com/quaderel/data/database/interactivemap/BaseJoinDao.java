package com.quaderel.data.database.interactivemap;

/** Links between map locations and exhibitors (interactive_map_location_exhibitor_join); InteractiveMapLocationExhibitorDao is the generated implementation. */
public abstract class BaseJoinDao {
}
