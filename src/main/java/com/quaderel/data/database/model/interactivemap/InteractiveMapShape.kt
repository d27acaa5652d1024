package com.quaderel.data.database.model.interactivemap

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.domain.interactivemap.model.ShapeType

/** A shape drawn on an interactive map for one of its locations. */
@Entity(tableName = "interactive_map_shapes")
data class InteractiveMapShape(
    @PrimaryKey @ColumnInfo(name = "interactive_map_shape_id") val id: Int,
    val interactiveMapLocationId: Int,
    val type: ShapeType?,
    val color: String?,
    val thickness: Int,
    val angle: Float? = null,
    val isTransparent: Boolean,
    @Embedded(prefix = "center_") val center: Coordinate? = null,
    @Embedded(prefix = "size_") val size: Coordinate? = null,
    @Embedded(prefix = "radius_") val radius: Coordinate? = null,
    val points: List<Coordinate>? = null
)
