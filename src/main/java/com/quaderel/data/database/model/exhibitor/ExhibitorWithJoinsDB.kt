package com.quaderel.data.database.model.exhibitor

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocation
import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationExhibitorEntity

/** An exhibitor with its contact persons, contact users and map locations. */
data class ExhibitorWithJoinsDB(
    @Embedded val exhibitor: ExhibitorDB?,
    @Relation(parentColumn = "id", entityColumn = "exhibitorId") val contactPersons: List<ExhibitorContactPerson>,
    @Relation(parentColumn = "id", entityColumn = "exhibitorId") val contactUsers: List<ExhibitorContactUser>,
    @Relation(
        parentColumn = "id",
        entityColumn = "interactive_map_location_id",
        associateBy = Junction(
            value = InteractiveMapLocationExhibitorEntity::class,
            parentColumn = "exhibitorId",
            entityColumn = "interactiveMapLocationId"
        )
    ) val interactiveMapLocations: List<InteractiveMapLocation>
)
