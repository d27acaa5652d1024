package com.quaderel.data.database.model.interactivemap

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A named place on an interactive map. */
@Entity(tableName = "interactive_map_locations")
data class InteractiveMapLocation(
    @PrimaryKey @ColumnInfo(name = "interactive_map_location_id") val id: Int,
    val interactiveMapId: Int,
    val name: String?
)
