/*
 * Loads a map row with every location whose interactiveMapId equals its interactive_map_id, each
 * filled with its own relations.
 */
package com.quaderel.data.database.model.interactivemap

import androidx.room.Embedded
import androidx.room.Relation

/**
 * entity names the location table because the list holds relation wrappers, not entities.
 */
data class InteractiveMapWithLocations(
    @Embedded val map: InteractiveMapEntity,
    @Relation(
        entity = InteractiveMapLocation::class,
        parentColumn = "interactive_map_id",
        entityColumn = "interactiveMapId"
    ) val locations: List<InteractiveMapLocationWithRelations>
)
