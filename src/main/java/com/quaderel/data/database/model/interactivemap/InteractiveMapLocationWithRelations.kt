package com.quaderel.data.database.model.interactivemap

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.quaderel.data.database.model.exhibitor.ExhibitorDB

/** A map location with its shapes and the exhibitors placed there. */
data class InteractiveMapLocationWithRelations(
    @Embedded val location: InteractiveMapLocation,
    @Relation(parentColumn = "interactive_map_location_id", entityColumn = "interactiveMapLocationId")
    val shapes: List<InteractiveMapShape>,
    @Relation(
        parentColumn = "interactive_map_location_id",
        entityColumn = "id",
        associateBy = Junction(
            value = InteractiveMapLocationExhibitorEntity::class,
            parentColumn = "interactiveMapLocationId",
            entityColumn = "exhibitorId"
        )
    ) val exhibitors: List<ExhibitorDB>
)
