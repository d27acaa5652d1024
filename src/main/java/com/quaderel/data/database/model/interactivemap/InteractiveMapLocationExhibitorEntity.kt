package com.quaderel.data.database.model.interactivemap

import androidx.room.Entity

/** Links a map location to an exhibitor placed there. */
@Entity(
    tableName = "interactive_map_location_exhibitor_join",
    primaryKeys = ["interactiveMapLocationId", "exhibitorId"]
)
data class InteractiveMapLocationExhibitorEntity(
    val interactiveMapLocationId: Int,
    val exhibitorId: Int
)
