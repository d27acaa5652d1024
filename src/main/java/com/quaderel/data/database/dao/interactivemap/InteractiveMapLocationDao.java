package com.quaderel.data.database.dao.interactivemap;

/** Locations of interactive maps (interactive_map_locations); InteractiveMapLocationDao is the generated implementation. */
public abstract class InteractiveMapLocationDao {
}
